/*
 * Request descriptor for a GET to /search_api/topic, with the encryption flag and base URL from
 * ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class SearchTopicApi extends ApiRequestBase {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/search_api/topic";
    }
}
