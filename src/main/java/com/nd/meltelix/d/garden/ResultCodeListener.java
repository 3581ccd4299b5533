/*
 * Parses a successful response the same way as FinalResultCodeListener, but leaves showLoading and
 * hideLoading overridable so a subclass can react to loading. Only onResultCode carries the
 * outcome.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

public abstract class ResultCodeListener implements ResponseCallback {

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public final void onFailure(final HttpResult result) {
    }

    @Override
    public final void onSuccess(final HttpResult result) {
        final JSONObject body = result.body;
        // Stays Integer.MIN_VALUE when result or code is missing; a failed request never reaches
        // onResultCode, because onFailure is empty.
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
