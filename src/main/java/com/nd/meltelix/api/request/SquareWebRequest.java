/*
 * Supplies only the GET method and the /topic_api/square_web path; all other request behavior
 * comes from ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class SquareWebRequest extends ApiRequestBase {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/topic_api/square_web";
    }

}
