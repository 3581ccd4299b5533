/*
 * Supplies only the GET method and the /relation_api/idols path; everything else is inherited from
 * ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class GetIdolsRequest extends ApiRequestBase {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/relation_api/idols";
    }
}
