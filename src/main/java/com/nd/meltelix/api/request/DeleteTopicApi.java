/*
 * Request descriptor for a DELETE to /topic_api/topic, with the encryption flag and base URL from
 * ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class DeleteTopicApi extends ApiRequestBase {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.DELETE;
    }

    @Override
    public final String getPath() {
        return "/topic_api/topic";
    }
}
