/*
 * Supplies only the GET method and the /reply_api/replyme path; everything else is inherited from
 * ApiRequestBase.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.network.request.HttpMethod;

public final class ReplyMeRequest extends ApiRequestBase {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/reply_api/replyme";
    }

}
