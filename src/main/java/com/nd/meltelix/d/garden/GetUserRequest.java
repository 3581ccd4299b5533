/*
 * Signed-user POST request for "user/get". It has no helper of its own, so callers build and
 * execute the signed body.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.d.user.SignedUserRequest;

/**
 * 获取用户
 *
 */

public final class GetUserRequest extends SignedUserRequest {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return GetUserRequest.PATH;
    }

    private static final String PATH = "user/get";
}
