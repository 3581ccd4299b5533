/*
 * Sends GET /praise_api/praisors for one page of a topic. The caller's PraisorListCallback is
 * wrapped in a JsonResponseHandler, so the parsed result reaches it.
 */
package com.nd.meltelix.api.request;

import android.content.Context;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

public final class PraisorsRequest extends ApiRequestBase {

    public static void requestPraisors(Context ctx,
            long topicid, int page, int pagesize,
            PraisorListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();

        // All three values go as strings in the map passed as execute's second argument, the slot
        // the GET requests here use; page and page size are not checked.
        params.put("tid", String.valueOf(topicid));
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pagesize));

        PraisorsRequest request = new PraisorsRequest();
        request.execute(ctx, params, null, new JsonResponseHandler(callback));
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/praise_api/praisors";
    }

}
