/*
 * Extracts the result code as the other code callbacks do. Here showLoading and hideLoading stay
 * overridable, while onSuccess and onFailure are final.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

public abstract class ResultCodeCallback2 implements ResponseCallback {
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public final void onSuccess(HttpResult result) {
        // When the body lacks a result object or a code, onResultCode receives Integer.MIN_VALUE
        // instead of a server value.
        int code = Integer.MIN_VALUE;
        JSONObject body = result.body;

        try {
            JSONObject jResult = body.getJSONObject("result");

            if (jResult.has("code")) {
                code = jResult.getInt("code");
            }
            if (jResult.has("message")) {
                jResult.getString("message");
            }
        } catch (Exception e) {
        }

        onResultCode(code);
    }

    @Override
    public final void onFailure(HttpResult result) {

    }

    /**
     * 通知普通的返回结果。
     * @param resultCode 返回的ResultCode。
     */
    public abstract void onResultCode(int resultCode);
}
