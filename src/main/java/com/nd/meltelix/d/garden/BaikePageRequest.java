/*
 * Builds and sends the signed POST for one Baike page. fetchPage puts the type name, page number
 * and optional paging fields into a JSON body and signs it for the baike/page path. The response
 * goes to a BaikePageCallback through a JsonResponseHandler.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import org.json.JSONObject;

public final class BaikePageRequest extends SignedUserRequest {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "baike/page";
    }

    public static void fetchPage(Context context, String key, int pageNum, int numPerPage, long updateTimestamp, BaikePageCallback callback) {
        String path = "baike/page";
        JSONObject json = new JSONObject();
        try {
            json.put("typename", key);
            json.put("pagenum", pageNum);
            // A count of zero or below leaves numperpage out.
            if (numPerPage > 0) {
                json.put("numperpage", numPerPage);
            }
            // The timestamp is sent only for later pages with a known value: page 1 never carries
            // it, while page 2 with timestamp 42 sends updatetimestamp 42.
            if (pageNum != 1 && updateTimestamp != Long.MIN_VALUE) {
                json.put("updatetimestamp", updateTimestamp);
            }
        } catch (Exception e) {
        }

        ConvertJsonRequestParams params = RpcRequests.buildSignedParams(path, json);
        new BaikePageRequest().execute(context, null, params, new JsonResponseHandler(callback));
    }
}
