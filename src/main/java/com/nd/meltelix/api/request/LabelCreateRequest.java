/*
 * Declares a label-creation request: ApiRequestBase is given the POST method and the
 * label_api/create/ path.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

/**
 * 标签api
 */
public final class LabelCreateRequest extends ApiRequestBase {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "label_api/create/";
    }
}
