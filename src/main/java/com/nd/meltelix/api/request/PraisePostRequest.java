package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

/**
 * Praising a post is a POST to /praise_api/praise.
 */
public final class PraisePostRequest extends ApiRequestBase {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "/praise_api/praise";
    }
}
