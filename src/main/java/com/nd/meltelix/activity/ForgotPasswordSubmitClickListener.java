/*
 * Validates the forgot-password form and submits the reset. Checks run in a fixed order: account,
 * password, password validity, confirmation present, confirmation match, then verification code.
 * The first failing check stops the submit, and most of them clear their field and show a toast.
 * Once all checks pass, it sends the phone, the MD5 of the new password and the code, signed for
 * updatePassword2, with ForgotPasswordResponseHandler handling the reply.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.network.api.garden.login.UpdatePassword2Request;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import org.json.JSONObject;

final class ForgotPasswordSubmitClickListener implements View.OnClickListener {
	private ForgotPasswordActivity activity;

	ForgotPasswordSubmitClickListener(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String account = activity.getAccount();
        String password = activity.getPassword();
        String passwordConfirm = activity.getPasswordConfirm();
        String verifyCode = activity.getVerifyCode();
        if (TextUtils.isEmpty(account)) {
        	activity.clearAccount();
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.phone_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(password)) {
        	activity.clearPassword();
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.new_password_cannot_be_empty);
            return;
        }
        // A password rejected here returns with no field cleared and no toast from this method.
        if (!AppUtils.isValidPassword(activity, password)) {
            return;
        }
        if (TextUtils.isEmpty(passwordConfirm)) {
        	activity.clearPasswordConfirm();
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.retype_password_cannot_be_empty);
            return;
        }
        // The comparison is exact and case-sensitive: abc123 against ABC123 fails, and only the
        // confirmation field is cleared.
        if (!passwordConfirm.equals(password)) {
        	activity.clearPasswordConfirm();
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.password_inconsistent);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
        	activity.clearVerifyCode();
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.verify_code_cannot_be_empty);
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("phone", account);
            // The request carries only the MD5 digest of the password; the plain text is not
            // placed in the JSON.
            json.put("newpasswd", AppUtils.md5(password));
            json.put("code", verifyCode);
        } catch (Exception e) {
        }
        UpdatePassword2Request request = new UpdatePassword2Request();
        ConvertJsonRequestParams params = RpcRequests.buildSignedParams("updatePassword2", json);
        request.execute(activity.activity, null, params, new ForgotPasswordResponseHandler(activity, account));
    }
}
