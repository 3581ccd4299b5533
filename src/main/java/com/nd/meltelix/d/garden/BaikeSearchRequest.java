/*
 * Builds and sends the signed POST for a Baike keyword search. fetchSearch puts the type name,
 * keyword and page number into a JSON body with a fixed page size of 20. It then signs the body
 * for baike/search and delivers the response to a BaikeListCallback.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import org.json.JSONObject;

public final class BaikeSearchRequest extends SignedUserRequest {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "baike/search";
    }

    public static void fetchSearch(Context mContext, String key, String keyword, int pageNum, long updateTimestamp, BaikeListCallback callback) {
        String path = "baike/search";
        JSONObject json = new JSONObject();
        try {
            json.put("typename", key);
            json.put("keyword", keyword);
            json.put("pagenum", pageNum);
            json.put("numperpage", 20);
            // The timestamp goes only with pages after the first, and only when it is not the
            // Long.MIN_VALUE sentinel; page 3 with timestamp 42 sends it, page 1 does not.
            if(pageNum != 1 && updateTimestamp != Long.MIN_VALUE) {
                json.put("updatetimestamp", updateTimestamp);
            }
        } catch (Exception e) {
        }

        ConvertJsonRequestParams params = RpcRequests.buildSignedParams(path, json);
        new BaikeSearchRequest().execute(mContext, null, params, new JsonResponseHandler(callback));
    }
}
