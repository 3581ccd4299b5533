/*
 * Handles the authCode reply and shows a progress dialog while the request runs. After the base
 * class handles a reply, its inherited success and code fields choose the outcome: a sent toast
 * plus the countdown, or a failure toast with the code's prefixed message.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.util.AppUtils;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Code 0 starts the 60 s countdown on the code button; any other code is shown as a toast.
 */
final class SendCodeResponseHandler extends ApiResponseHandler {

	private SendCodeClickListener owner;
	private ProgressDialog progressDialog;

	SendCodeResponseHandler(SendCodeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// Must run first, because success and code are read only after the base class has handled
		// the response.
		super.onSuccess(statusCode, headers, response);
		if (success) {
			Toast.makeText(owner.activity.context, R.string.sm_verify_code_sended_success_go_check_it,
					Toast.LENGTH_SHORT).show();
			owner.activity.countDownTimer.start();
		} else {
			String prefix = AppUtils.getPrefixedString(owner.activity.context, code,
					owner.activity.getString(R.string.sm_verify_code_sended_failure));
			Toast.makeText(owner.activity.context, prefix, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onStart() {
		try {
			// Showing a dialog can throw, for example when the screen's window is gone; the catch
			// lets the request go on without a dialog.
			progressDialog = ProgressDialog.show(owner.activity.context, null, "正在发送，请稍候...");
		} catch (Exception e) {
		}
	}

	@Override
	public final void onFinish() {
		try {
			// If onStart failed, progressDialog is still null, and the catch absorbs that too.
			progressDialog.dismiss();
		} catch (Exception e) {
		}
	}
}
