/*
 * Callback that reduces a response to its result.code integer and passes it to onResultCode;
 * loading and failure hooks are empty unless overridden.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

public abstract class IntResultCallback implements ResponseCallback {

    @Override
    public void onFailure(final HttpResult result) {
    }

    @Override
    public final void onSuccess(final HttpResult result) {
        final JSONObject body = result.body;
        // A body without a result object or code key leaves Integer.MIN_VALUE, so onResultCode
        // sees that value whenever no code could be read.
        int code = Integer.MIN_VALUE;
        try {
            final JSONObject jo = body.getJSONObject("result");
            if (jo.has("code")) {
                code = jo.getInt("code");
            }
        } catch (final Exception e) {
        }
        onResultCode(code);
    }
    
    
    @Override
    public void showLoading() {
    }
    
    @Override
    public void hideLoading() {
    }
    
    public abstract void onResultCode(int code);
}
