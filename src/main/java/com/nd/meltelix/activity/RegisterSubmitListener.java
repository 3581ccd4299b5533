/*
 * Validates the RegisterActivity form in order: phone, password, verification code, agreement
 * checkbox, then network. It stops at the first failure and otherwise sends a phoneRegister
 * request. RegisterCallback handles the response and goes on to log in with the same phone and
 * password.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.network.api.garden.login.PhoneRegisterRequest;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import org.json.JSONObject;

final class RegisterSubmitListener implements View.OnClickListener {
    
    /**
     * Package-visible so RegisterCallback can reach the activity for toasts, the dialog and
     * finishing.
     */
    RegisterActivity activity;
    private final CheckBox agreeBox;

    RegisterSubmitListener(RegisterActivity activity, CheckBox agreeBox) {
        this.activity = activity;
        this.agreeBox = agreeBox;
    }

    @Override
    public final void onClick(View view) {
        String phone = this.activity.getAccount();
        // An empty account clears the edit text and stops with a toast.
        if (TextUtils.isEmpty(phone)) {
            this.activity.accountEdit.setText("");
            ViewUtil.showToastResource(this.activity, R.drawable.icon_toast, R.string.phone_cannot_be_empty);
            return;
        }
        
        String password = this.activity.passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            this.activity.passwordEdit.setText("");
            ViewUtil.showToastResource(this.activity, R.drawable.icon_toast, R.string.password_cannot_be_empty);
            return;
        } else if (!AppUtils.isValidPassword(this.activity, password)) {
            return;
        }
        
        String verifyCode = this.activity.verifyCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            ViewUtil.showToastResource(this.activity, R.drawable.icon_toast, R.string.verify_code_cannot_be_empty);
            return;
        }
        
        // The terms checkbox must be checked even when every field is valid.
        if (!this.agreeBox.isChecked()) {
            ViewUtil.showToastResource(this.activity, R.drawable.icon_toast, R.string.accept_provision_require);
            return;
        }
        
        // Returns without sending when ViewUtil.checkNetwork reports false.
        if (!ViewUtil.checkNetwork(this.activity.activity)) {
            return;
        }
        
        JSONObject param = new JSONObject();
        // Exceptions from put are ignored, so a failed put would send a request missing that
        // field.
        try {
            param.put("phone", phone);
            param.put("code", verifyCode);
            // Only the MD5 of the trimmed password goes into the request; the plain text goes to
            // RegisterCallback for the follow-up login.
            param.put("password", AppUtils.md5(password));
        } catch (Exception e) {
        }

        PhoneRegisterRequest request = new PhoneRegisterRequest();
        // Uses buildParams here, whereas RegSendCodeListener uses buildSignedParams for its
        // authCode request.
        ConvertJsonRequestParams params = RpcRequests.buildParams("phoneRegister", param);
        request.execute(this.activity.activity, null, params, new RegisterCallback(this, password, phone));
    }

}
