/*
 * Describes the signed POST for the auto/reply path; everything beyond the method and path is
 * inherited from SignedUserRequest.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

/**
 * 自动回复请求。
 */
public final class AutoReplyRequest extends SignedUserRequest {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "auto/reply";
    }
}
