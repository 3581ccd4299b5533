/*
 * Validates the phone number typed into RegisterActivity and, if it passes, sends an authCode
 * request whose result RegSendCodeCallback handles.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.network.api.garden.login.AuthCodeRequest;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class RegSendCodeListener implements View.OnClickListener {
    
    /**
     * Package-visible so RegSendCodeCallback can reach the activity, its verifyTimer and its
     * Context.
     */
    RegisterActivity activity;

    RegSendCodeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String phone = this.activity.getAccount().trim();
        // A blank number, such as only spaces, is reset to empty text and stops the click with a
        // toast.
        if (TextUtils.isEmpty(phone)) {
            this.activity.accountEdit.setText("");
            ViewUtil.showToastResource(this.activity.activity, R.drawable.icon_toast, R.string.phone_cannot_be_empty);
            return;
        }
        // A number that fails AppUtils.isPhoneNumber only toasts; the typed text is kept for
        // editing.
        if (!AppUtils.isPhoneNumber(phone)) {
            ViewUtil.showToastIcon(this.activity.activity, R.drawable.icon_toast, "请输入正确的手机号");
            return;
        }
        
        JSONObject param = new JSONObject();
        // A JSONException from put is ignored, so the request would then go out without a phone
        // field.
        try {
            param.put("phone", phone);
        } catch (JSONException ex) {
        }
        
        AuthCodeRequest request = new AuthCodeRequest();
        // The phone JSON is wrapped by RpcRequests.buildSignedParams under the authCode name
        // before the request runs.
        request.execute(this.activity.activity, null,
                RpcRequests.buildSignedParams("authCode", param), new RegSendCodeCallback(this));
    }

}
