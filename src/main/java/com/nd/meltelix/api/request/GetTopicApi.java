/*
 * Request descriptor for a GET to /topic_api/topic, with the encryption flag and base URL from
 * ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class GetTopicApi extends ApiRequestBase {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/topic_api/topic";
    }
}
