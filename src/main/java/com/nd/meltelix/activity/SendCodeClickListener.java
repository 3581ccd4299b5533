/*
 * Checks the typed phone number and stops with a toast when it is empty or malformed. Otherwise it
 * sends a signed authCode request. The reply goes to SendCodeResponseHandler, which reaches the
 * screen through this listener's activity field.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.network.api.garden.login.AuthCodeRequest;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for an SMS code for the phone number typed in, as the registration screen does.
 */
final class SendCodeClickListener implements View.OnClickListener {

	/**
	 * Left package-visible so the response handler can reach the screen's context, string
	 * resources and countdown timer.
	 */
	BindTelActivity activity;
	private final EditText phoneInput;

	SendCodeClickListener(BindTelActivity activity, EditText phoneInput) {
		this.activity = activity;
		this.phoneInput = phoneInput;
	}

	@Override
	public void onClick(View v) {
		String phone = phoneInput.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			// Whitespace-only input is trimmed to empty; clearing the field removes those spaces
			// too.
			phoneInput.setText("");
			ViewUtil.showToastResource(activity.context, R.drawable.icon_toast, R.string.phone_cannot_be_empty);
			return;
		}
		if (!AppUtils.isPhoneNumber(phone)) {
			ViewUtil.showToastIcon(activity.context, R.drawable.icon_toast, "请输入正确的手机号");
			return;
		}

		JSONObject param = new JSONObject();
		try {
			// With a literal key and a String value, org.json's put has nothing here that can make
			// it throw.
			param.put("phone", phone);
		} catch (JSONException ex) {
		}
		new AuthCodeRequest().execute(activity.context, null,
				RpcRequests.buildSignedParams("authCode", param), new SendCodeResponseHandler(this));
	}
}
