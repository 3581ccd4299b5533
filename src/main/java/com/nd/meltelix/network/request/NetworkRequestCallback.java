/*
 * Carries a request's arguments through the login check and, on any login result, sends the
 * request through its BaseRequest owner.
 */
package com.nd.meltelix.network.request;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.util.LoginCallback;

import java.util.Map;

final class NetworkRequestCallback extends LoginCallback {

    private final ConvertJsonRequestParams jsonParams;

    private final Map paramMap;

    private BaseRequest owner;

    private final JsonHttpResponseHandler listener;

    private final Context context;

    NetworkRequestCallback(BaseRequest request, Context context, Map params,
                           ConvertJsonRequestParams jsonParams, JsonHttpResponseHandler callback) {
        super();
        this.owner = request;
        this.context = context;
        this.paramMap = params;
        this.jsonParams = jsonParams;
        this.listener = callback;
    }

    @Override
    public final void onLoginResult(boolean justLoggedIn) {
        // Sends whether or not a login was just made. The flag is not consulted.
        owner.sendRequest(context, paramMap, jsonParams, listener);
    }

    /**
     * When the login dialog is blocked, no request is sent; calling onFinish lets a
     * JsonResponseHandler hide its loading indicator, and any exception from it is ignored.
     */
    @Override
    public final void onDialogBlocked() {
        if (listener != null) {
            try {
                listener.onFinish();
            } catch (Exception e) {
            }
        }
    }
}
