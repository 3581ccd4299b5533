/*
 * Reduces a successful response to one integer read from result.code and passes it to
 * onResultCode. showLoading, hideLoading and onFailure are sealed as no-ops, so a subclass hears
 * nothing while loading and nothing when the request fails.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

public abstract class FinalResultCodeListener implements ResponseCallback {

    @Override
    public final void showLoading() {
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void onFailure(final HttpResult result) {
    }

    @Override
    public final void onSuccess(final HttpResult result) {
        final JSONObject body = result.body;
        // Integer.MIN_VALUE is what arrives when the body has no result object, the object has no
        // code, or parsing throws, since the catch lets onResultCode still run.
        int resultCode = Integer.MIN_VALUE;
        try {
            final JSONObject resultObject = body.getJSONObject("result");
            if (resultObject.has("code")) {
                resultCode = resultObject.getInt("code");
            }
            if (resultObject.has("message")) {
                resultObject.getString("message");
            }
        } catch (final Exception e) {
        }
        onResultCode(resultCode);
    }

    public abstract void onResultCode(int resultCode);
}
