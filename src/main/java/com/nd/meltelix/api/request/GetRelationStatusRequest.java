/*
 * Supplies only the GET method and the /relation_api/status path; all other request behavior comes
 * from ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class GetRelationStatusRequest extends ApiRequestBase {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/relation_api/status";
    }
}
