/*
 * Request descriptor for a GET to label_api/label/, with the encryption flag and base URL from
 * ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class GetLabelApi extends ApiRequestBase {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "label_api/label/";
    }
}
