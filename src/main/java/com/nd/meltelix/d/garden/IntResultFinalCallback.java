/*
 * Extracts the same result code, but every ResponseCallback method other than onResultCode is
 * final. Subclasses therefore cannot show loading, hide loading or react to failures.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

/**
 * 描述只有MessageCode的常用简单返回结果。
 *
 */
public abstract class IntResultFinalCallback implements ResponseCallback {
    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void onSuccess(HttpResult result) {
        // Integer.MIN_VALUE reaches onResultCode when result or its code is missing or the body
        // cannot be read; a code of 0 in the response arrives as 0.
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
     * @param resultCode 返回的MessageCode。
     */
    public abstract void onResultCode(int resultCode);
}
