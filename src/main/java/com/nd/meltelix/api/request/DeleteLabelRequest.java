/*
 * Supplies only the DELETE method and the relative path label_api/label/; all other request
 * behavior comes from ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class DeleteLabelRequest extends ApiRequestBase {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.DELETE;
    }

    @Override
    public final String getPath() {
        return "label_api/label/";
    }

}
