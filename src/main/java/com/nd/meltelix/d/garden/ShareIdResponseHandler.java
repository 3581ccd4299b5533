/*
 * Reads a share request's response and gives subclasses the result code and, on success, the share
 * id through onShareResult. onSuccess reads result.code and, only when it is 0,
 * result.data.shareid. Any parse error is swallowed, and onShareResult is always called with
 * whatever was read. onFailure does nothing.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

/**
 * 分享结果的回调
 *
 */
public abstract class ShareIdResponseHandler implements ResponseCallback {
    public ShareIdResponseHandler() {
    }
    /**
     * 回复分享结果
     * @param result 返回码, 解析失败时为Integer.MIN_VALUE
     * @param shareId 分享的ID, 仅在返回码为0时有值
     */
    protected void onShareResult(int result, String shareId) {
    }

    @Override
    public void onFailure(HttpResult content) {
    }

    @Override
    public final void onSuccess(HttpResult content) {
        JSONObject body = content.body;
        // Integer.MIN_VALUE means the body had no "result.code".
        int result = Integer.MIN_VALUE;
        String shareId = "";
        try {
            JSONObject jsonResult = body.getJSONObject("result");
            if (jsonResult.has("code")) {
                result = jsonResult.getInt("code");
                // If the code is 0 but "data" or "shareid" is missing, the exception leaves result
                // at 0 and shareId empty. A 0 code alone therefore does not guarantee an id.
                if (0 == result) {
                    JSONObject jsonData = jsonResult.getJSONObject("data");
                    shareId = jsonData.getString("shareid");
                }
            }

            if (jsonResult.has("message")) {
                jsonResult.getString("message");
            }
        } catch (Exception e) {}
        // This runs for every successful HTTP response, whether or not parsing succeeded.
        onShareResult(result, shareId);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public final void hideLoading() {
    }
}
