/*
 * Request descriptor for a POST to /reply_api/comment, with the encryption flag and base URL from
 * ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class PostCommentApi extends ApiRequestBase {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "/reply_api/comment";
    }
}
