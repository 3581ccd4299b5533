/*
 * Response handler for the verification-code request sent by RegSendCodeListener. onStart shows a
 * progress dialog, onFinish closes it, and onSuccess toasts the outcome. On a successful result
 * the activity's verifyTimer is started; otherwise the toast text comes from
 * AppUtils.getPrefixedString, built from the response code.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.util.AppUtils;

import org.apache.http.Header;
import org.json.JSONObject;

final class RegSendCodeCallback extends ApiResponseHandler {
    
    /**
     * owner.activity.activity supplies the Context for the dialog and toasts.
     */
    private RegSendCodeListener owner;
    
    private ProgressDialog progressDialog;

    RegSendCodeCallback(RegSendCodeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Only defers to the superclass; the dialog is left for onFinish to close.
        super.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // success and code come from the superclass and are read only after super.onSuccess has
        // run with this response.
        if (success) {
            Toast.makeText(this.owner.activity.activity, R.string.sm_verify_code_sended_success_go_check_it,
                    Toast.LENGTH_SHORT).show();
            // Starts the verify countdown only once the code was accepted, not when it was merely
            // sent.
            this.owner.activity.verifyTimer.start();
        } else {
            String prefix = AppUtils.getPrefixedString(this.owner.activity.activity, code,
                    this.owner.activity.getString(R.string.sm_verify_code_sended_failure));
            Toast.makeText(this.owner.activity.activity, prefix, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStart() {
        try {
            this.progressDialog = ProgressDialog.show(this.owner.activity.activity, null, "正在发送，请稍候...");
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFinish() {
        try {
            // Exceptions are swallowed, so a null dialog, left when onStart failed to create one,
            // causes no crash.
            this.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
    
}
