/*
 * Builds the kingdomid, numperpage and pagenum parameters, signs them with the request's own path
 * and runs a StarPageRequest whose JSON reply goes to the given callback.
 */
package com.nd.meltelix.net.request.api;

import android.content.Context;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.flavor.RpcRequests;

import org.json.JSONObject;

/**
 * Loads one page of the active stars of one kingdom.
 */
public final class StarPageLoader {

    public static void load(Context context, int kingdomId, int numPerPage, int pageNum,
                            ResponseCallback callback) {
        JSONObject params = new JSONObject();
        // A put failure is swallowed, so the request still goes out with whichever fields were
        // set.
        try {
            params.put("kingdomid", kingdomId);
            params.put("numperpage", numPerPage);
            params.put("pagenum", pageNum);
        } catch (Exception e) {
        }
        StarPageRequest request = new StarPageRequest();
        request.execute(context, null, RpcRequests.buildSignedParams(request.getPath(), params),
                new JsonResponseHandler(callback));
    }
}
