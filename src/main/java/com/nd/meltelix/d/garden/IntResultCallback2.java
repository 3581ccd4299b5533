/*
 * Reduces a response to the integer code in its result object and reports it through onResultCode;
 * only hideLoading and onFailure can still be overridden.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

/**
 * 描述只有MessageCode的常用简单返回结果。
 */
public abstract class IntResultCallback2 implements ResponseCallback {
    @Override
    public final void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public final void onSuccess(HttpResult result) {
        // Integer.MIN_VALUE reaches onResultCode when the body has no result object or no code,
        // which keeps that case distinct from any real code.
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
    public void onFailure(HttpResult result) {

    }

    /**
     * 通知普通的返回结果。
     * @param resultCode 返回的MessageCode。
     */
    public abstract void onResultCode(int resultCode);
}
