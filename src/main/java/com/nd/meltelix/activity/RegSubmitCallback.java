/*
 * Completes the RegActivity account bind. It shows a progress dialog while the request runs; on a
 * successful response it toasts, returns RESULT_OK with the user_name extra set to the submitted
 * username, and finishes the activity.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.nd.meltelix.d.user.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class RegSubmitCallback extends ApiResponseHandler {
    
    private RegSubmitListener owner;
    /**
     * The trimmed username from the form, echoed back to the caller in the result intent.
     */
    private final String userName;
    
    private ProgressDialog progressDialog;

    RegSubmitCallback(RegSubmitListener owner, String userName) {
        this.owner = owner;
        this.userName = userName;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // An unsuccessful result shows nothing here and the activity stays open for another try.
        if (success) {
            Toast.makeText(this.owner.activity.activity, "注册成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("user_name", this.userName);
            this.owner.activity.setResult(Activity.RESULT_OK, intent);
            this.owner.activity.finish();
        }
    }

    @Override
    public final void onStart() {
        try {
            this.progressDialog = ProgressDialog.show(this.owner.activity.activity, null, "正在注册，请稍候...");
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFinish() {
        // Swallowing errors covers a dialog that onStart never managed to show.
        try {
            this.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
