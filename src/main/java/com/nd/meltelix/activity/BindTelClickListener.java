/*
 * Click handler for binding a phone number. It checks the typed number and then the SMS code,
 * stopping at the first problem with a toast, checks the network, and sends both with the current
 * nickname to user/modify. When UserInfoModifyCallback gives a result, the number is stored in the
 * session.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.nd.meltelix.R;
import com.nd.meltelix.callback.TextCallback;
import com.nd.meltelix.d.garden.UserInfoModifyCallback;
import com.nd.meltelix.d.garden.UserModifyRequest;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the phone number typed in, with the SMS code sent to it, to the user; the screen closes
 * after a successful save.
 */
final class BindTelClickListener implements View.OnClickListener {
    private BindTelActivity activity;
    private final EditText phoneInput;

    BindTelClickListener(BindTelActivity activity, EditText phoneInput) {
        this.activity = activity;
        this.phoneInput = phoneInput;
    }

    @Override
    public final void onClick(View v) {
        // The input is trimmed, so surrounding spaces are ignored and an input of only spaces
        // counts as empty.
        final String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            // Clears the leftover whitespace from the field.
            phoneInput.setText("");
            ViewUtil.showToastResource(activity.context, R.drawable.icon_toast, R.string.phone_cannot_be_empty);
            return;
        }
        if (!AppUtils.isPhoneNumber(phone)) {
            ViewUtil.showToastIcon(activity.context, R.drawable.icon_toast, "请输入正确的手机号");
            return;
        }
        String code = activity.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ViewUtil.showToastResource(activity.context, R.drawable.icon_toast, R.string.verify_code_cannot_be_empty);
            return;
        }
        // Stops here, with no request sent, when checkNetwork reports no connection.
        if (!ViewUtil.checkNetwork(activity.context)) {
            return;
        }

        JSONObject param = new JSONObject();
        try {
            param.put("nickname", UserSessionManager.INSTANCE.getNickname());
            param.put("mobile", phone);
            param.put("code", code);
        } catch (JSONException ex) {
        }
        new UserModifyRequest().execute(activity.context, null,
                RpcRequests.buildSignedParams("user/modify", param),
                new UserInfoModifyCallback(activity, new TextCallback() {
                    @Override
                    public void onResult(String result) {
                        // phone is the trimmed value captured at click time, not read again from
                        // the field, so edits made after the tap do not change what is stored.
                        UserSessionManager.INSTANCE.setPhoneNumber(phone);
                    }
                }, null));
    }
}
