/*
 * Request descriptor for a DELETE to /praise_api/r_praise, with the encryption flag and base URL
 * from ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class DeleteReversePraiseApi extends ApiRequestBase {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.DELETE;
    }

    @Override
    public final String getPath() {
        return "/praise_api/r_praise";
    }
}
