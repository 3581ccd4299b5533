/*
 * Handles the logout response for an activity. onStart resets caches and shows a progress dialog,
 * and onFinish dismisses it. onSuccess either logs the session out and finishes the activity with
 * an after_logout result, or shows a failure toast prefixed by the code.
 */
package com.nd.meltelix.network.api.garden.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.util.AppUtils;

import org.apache.http.Header;
import org.json.JSONObject;

public final class LogoutHandler extends ApiResponseHandler {

    private ProgressDialog progressDialog;
    private Activity activity;

    public LogoutHandler(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public final void onSuccess(final int code, final Header[] headers, final JSONObject jsonObject) {
        super.onSuccess(code, headers, jsonObject);
        if (this.success) {
            // Runs only when the inherited success flag is set; otherwise the activity stays open.
            UserSessionManager.INSTANCE.logout(true);
            Toast.makeText(this.activity, "退出成功", Toast.LENGTH_SHORT).show();
            final Intent intent = new Intent();
            intent.putExtra("after_logout", true);
            // The caller receives RESULT_OK with after_logout set to true before the activity is
            // finished.
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        } else {
            final String message = AppUtils.getPrefixedString(this.activity, this.code, "退出失败");
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStart() {
        // Caches are reset when the request starts, before the server has confirmed the logout.
        AppUtils.resetCaches();
        try {
            // A failure to show the dialog leaves progressDialog null; the catch in onFinish
            // covers the dismiss.
            this.progressDialog = ProgressDialog.show(activity, null, "正在退出，请稍候...");
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFinish() {
        try {
            this.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
