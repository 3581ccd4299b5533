/*
 * Signed-user POST request for "knowledge/user/fav/do". It has no helper, so a caller builds the
 * signed parameters and calls execute itself.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.d.user.SignedUserRequest;

/**
 * 收藏知识请求
 *
 */

public final class KnowledgeFavDoRequest extends SignedUserRequest {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return KnowledgeFavDoRequest.PATH;
    }

	private static final String PATH = "knowledge/user/fav/do";
}
