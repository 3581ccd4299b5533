/*
 * Signed POST to share/orderadd. addShareOrder puts the post id into a JSON body, signs it for
 * this request's own path, and sends it through a JsonResponseHandler wrapping the
 * ResultCodeListener.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import org.json.JSONObject;

public final class ShareOrderAddRequest extends SignedUserRequest {

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return "share/orderadd";
    }

    public static void addShareOrder(final Context context, final long postId, final ResultCodeListener callback) {
        final JSONObject jsonObject = new JSONObject();
        try {
            // A failure to put the id is swallowed, and the request is still sent with whatever
            // the object holds.
            jsonObject.put("postid", postId);
        } catch (Exception e) {
        }
        final ShareOrderAddRequest request = new ShareOrderAddRequest();
        // The signer gets the same getPath value the request is sent to.
        request.execute(context, null, RpcRequests.buildSignedParams(request.getPath(), jsonObject), new JsonResponseHandler(callback));
    }

}
