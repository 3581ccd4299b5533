/*
 * Supplies only the POST method and the /praise_api/r_praise path; everything else about the
 * request comes from ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class CancelPraiseRequest extends ApiRequestBase {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "/praise_api/r_praise";
    }
}
