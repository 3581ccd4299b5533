/*
 * Declares the label submit call: a POST to label_api/label, a path with no trailing slash.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

/**
 * 标签提交
 */
public final class LabelSubmitRequest extends ApiRequestBase {

	@Override
    public final HttpMethod getMethod() {
	    return HttpMethod.POST;
    }

	@Override
    public final String getPath() {
	    return "label_api/label";
    }
}
