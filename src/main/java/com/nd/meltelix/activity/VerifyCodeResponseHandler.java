/*
 * Handles the reply to the verification code request sent by ForgotPasswordSendCodeClickListener.
 * It shows a sending progress dialog while the request runs, and each failure callback shows a
 * failure toast. A reply flagged successful shows a success toast and starts a
 * VerifyCodeCountDownTimer. An unsuccessful reply shows a message built from the returned code.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.util.AppUtils;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class VerifyCodeResponseHandler extends ApiResponseHandler {
	private ForgotPasswordActivity activity;
	private ProgressDialog progressDialog;

	private VerifyCodeResponseHandler(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

	VerifyCodeResponseHandler(ForgotPasswordActivity activity, byte flag) {
		this(activity);
	}

	@Override
    public final void onFailure(int statuscode, Header[] headers, String s, Throwable throwable) {
        super.onFailure(statuscode, headers, s, throwable);
        Toast.makeText(activity.activity, 
        		R.string.sm_verify_code_sended_failure, Toast.LENGTH_SHORT).show();
    }

	@Override
    public final void onFailure(int statuscode, Header[] headers, Throwable throwable, JSONArray jsonarray) {
        super.onFailure(statuscode, headers, throwable, jsonarray);
        Toast.makeText(activity.activity, 
        		R.string.sm_verify_code_sended_failure, Toast.LENGTH_SHORT).show();
    }

	@Override
    public final void onFailure(int statuscode, Header[] headers, Throwable throwable, JSONObject json) {
        super.onFailure(statuscode, headers, throwable, json);
        Toast.makeText(activity.activity, 
        		R.string.sm_verify_code_sended_failure, Toast.LENGTH_SHORT).show();
    }

	@Override
    public final void onSuccess(int statuscode, Header[] headers, JSONObject json) {
        super.onSuccess(statuscode, headers, json);
        if (success) {
            // Starting the countdown disables the send button for 60 seconds, which blocks
            // repeated requests.
            Toast.makeText(activity.activity, 
            		R.string.sm_verify_code_sended_success_go_check_it, Toast.LENGTH_SHORT).show();
            (new VerifyCodeCountDownTimer(activity, 60000L, 1000L)).start();
            return;
        } else {
            // The inherited code value and the default failure text both go to
            // AppUtils.getPrefixedString to build the toast text.
            String s = AppUtils.getPrefixedString(activity.activity, code, 
            		activity.getString(R.string.sm_verify_code_sended_failure));
            Toast.makeText(activity.activity, s, Toast.LENGTH_SHORT).show();
            return;
        }
    }

	@Override
    public final void onStart() {
        try {
            progressDialog = ProgressDialog.show(activity.activity, null, activity.getText(R.string.sending));
        } catch (Exception e) {
        }
    }

	@Override
    public final void onFinish() {
        try {
            // The catch also absorbs the null dialog left when onStart failed.
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
