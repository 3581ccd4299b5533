/*
 * Handles the change-password response. A progress dialog spans onStart to onFinish, and either
 * failure callback shows a failure toast. On success, the inherited success flag decides the
 * outcome. If it is set, a token from result.data replaces the session token, the new password and
 * token are saved through AppUtils, and the screen closes. Otherwise, the inherited code becomes a
 * prefixed error message.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.util.AppUtils;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ChangePasswordResponseHandler extends ApiResponseHandler {

    private EditPasswordActivity activity;
    private final String newPassword;
    /**
     * Set in onStart. If showing failed, it stays null and the dismiss in onFinish is caught.
     */
    private ProgressDialog progressDialog;

    ChangePasswordResponseHandler(EditPasswordActivity activity, String newPassword) {
        this.activity = activity;
        this.newPassword = newPassword;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);
        Toast.makeText(activity, "修改密码失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray data) {
        super.onFailure(statusCode, headers, throwable, data);
        Toast.makeText(activity, "修改密码失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // This stays null when the response lacks a result object. The later getJSONObject call
        // then throws inside its try, so the stored token is kept.
        JSONObject result = null;
        try {
            result = response.getJSONObject("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // super.onSuccess runs before the inherited success and code fields are read.
        if (success) {
            // This starts as the stored token, so if data or token is missing,
            // updatePasswordAndToken still receives the old token.
            String token = UserSessionManager.INSTANCE.getToken();
            try {
                JSONObject data = result.getJSONObject("data");
                token = data.getString("token");

                // The session changes only after the new token has been read.
                UserSessionManager.INSTANCE.setToken(token);

            } catch (Exception e) {
                e.printStackTrace();
            }
            AppUtils.updatePasswordAndToken(activity.activity, newPassword, token);
            Toast.makeText(activity.activity, "密码修改成功", Toast.LENGTH_SHORT).show();
            // The screen closes only on success; on error, the form stays open for another try.
            activity.activity.finish();
        } else {
            String prefixText = AppUtils.getPrefixedString(activity.activity, code, "修改密码失败");
            Toast.makeText(activity.activity, prefixText, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStart() {
        try {
            progressDialog = ProgressDialog.show(activity.activity, null, "正在修改密码，请稍候...");
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFinish() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

}
