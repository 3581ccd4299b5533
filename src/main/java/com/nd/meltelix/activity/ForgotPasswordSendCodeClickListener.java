/*
 * Requests a password-reset verification code. It checks that the account is a non-empty, valid
 * phone number, then builds JSON holding the phone and the reset action keyword. It signs the JSON
 * for authCode and hands the reply to VerifyCodeResponseHandler, which starts the resend countdown
 * on success.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.network.api.garden.login.AuthCodeRequest;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import org.json.JSONObject;

final class ForgotPasswordSendCodeClickListener implements View.OnClickListener {
	private ForgotPasswordActivity activity;

	ForgotPasswordSendCodeClickListener(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String account = activity.getAccount();
        if (TextUtils.isEmpty(account)) {
        	activity.clearAccount();
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.phone_cannot_be_empty);
            return;
        }
        // Empty input is rejected first with its own message, so only non-empty text reaches the
        // phone format check.
        if (!AppUtils.isPhoneNumber(account)) {
        	ViewUtil.showToastIcon(activity.activity, R.drawable.icon_toast, "请输入正确的手机号");
            return;
        }
        JSONObject json = new JSONObject();
        // A JSON error is swallowed, and the request still goes out with whatever fields were
        // added before it.
        try {
            json.put("phone", account);
            json.put("action", activity.getString(R.string.sm_key_word_reset_password));
        } catch (Exception e) {
        }
        AuthCodeRequest request = new AuthCodeRequest();
        ConvertJsonRequestParams params = RpcRequests.buildSignedParams("authCode", json);
        request.execute(activity.activity, null, params, 
        		new VerifyCodeResponseHandler(activity, 
        		(byte) 0));
    }
}
