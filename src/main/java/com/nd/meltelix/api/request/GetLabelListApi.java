/*
 * Requests one page of the label list with a GET to /label_api/list/, sending the response through
 * JsonResponseHandler to a LabelListCallback2.
 */
package com.nd.meltelix.api.request;

import android.content.Context;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.data.FetchState;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取标签列表接口
 */
public final class GetLabelListApi extends ApiRequestBase {

    public static void requestLabelList(Context context, FetchState state, LabelListCallback2 labelListCallback) {
        // The FetchState version is used as the page number, e.g. version 3 requests page 3; the
        // page size sent is always 20, whatever pageSize the callback holds.
        long page = state.getVersion();
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("page_size", "20");
        new GetLabelListApi().execute(context, params, null, new JsonResponseHandler(labelListCallback));
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/label_api/list/";
    }
}
