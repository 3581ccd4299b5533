/*
 * Supplies only the POST method and the relative path label_api/update/; everything else comes
 * from ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class UpdateLabelRequest extends ApiRequestBase {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "label_api/update/";
    }
}
