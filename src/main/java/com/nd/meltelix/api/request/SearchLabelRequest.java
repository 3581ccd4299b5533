/*
 * Sends GET label_api/search/ with a keyword, an exactly flag and a page number. The parsed label
 * list goes to a LabelListCallback through a JsonResponseHandler.
 */
package com.nd.meltelix.api.request;

import android.content.Context;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

public final class SearchLabelRequest extends ApiRequestBase {

    public static void search(Context ctx,
            String keyword, int exactly,
            int page, final int pageSize,
            LabelListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // The keyword is put as given, with no trimming or empty check. exactly is sent as its
        // decimal string, and nothing here restricts its value.
        params.put("keyword", keyword);
        params.put("exactly", String.valueOf(exactly));
        params.put("page", String.valueOf(page));
        // the page size sent is always 20
        params.put("page_size", "20");

        SearchLabelRequest request = new SearchLabelRequest();
        request.execute(ctx, params, null, new JsonResponseHandler(callback));
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "label_api/search/";
    }
}
