package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

/**
 * GET request for praises received by the current user.
 */
public final class PraiseToMeRequest extends ApiRequestBase {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/praise_api/tome";
    }

}
