/*
 * Handles the phone registration response from RegisterSubmitListener and then chains a login. On
 * success it logs in with the same phone and the MD5 of the password, and RegisterLoginCallback
 * closes the progress dialog once that login completes. onFinish leaves the dialog open, so the
 * failure paths here must dismiss it themselves.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginChecker;

import org.apache.http.Header;
import org.json.JSONObject;

final class RegisterCallback extends ApiResponseHandler {
    
    /**
     * Package-visible; RegisterLoginCallback walks owner.owner.activity to start the next screen
     * and finish.
     */
    final RegisterSubmitListener owner;
    private final String password;
    private final String phone;
    /**
     * Package-visible so RegisterLoginCallback can dismiss it after the follow-up login.
     */
    ProgressDialog progressDialog;

    RegisterCallback(RegisterSubmitListener owner, String password, String phone) {
        this.owner = owner;
        this.password = password;
        this.phone = phone;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // This overload does not call super, and it closes the dialog itself because onFinish
        // never does.
        Toast.makeText(this.owner.activity, "注册失败", Toast.LENGTH_SHORT).show();
        try {
            this.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        if (success) {
            Toast.makeText(this.owner.activity, "注册成功", Toast.LENGTH_SHORT).show();

            // password is the trimmed plain text from the form; hashing it with AppUtils.md5 here
            // gives the same value that was sent at registration.
            String md5Password = AppUtils.md5(this.password);
            // Login runs against the application instance rather than the activity, and its
            // outcome arrives in RegisterLoginCallback.
            LoginChecker.loginWithAccount(MelteLixApp.getInstance(), this.phone, md5Password, new RegisterLoginCallback(this));
        } else {
            // The failure text is built by AppUtils.getPrefixedString from the response code and
            // the registration-failed message.
            String prefix = AppUtils.getPrefixedString(this.owner.activity.activity, code, "注册失败");
            Toast.makeText(this.owner.activity.activity, prefix, Toast.LENGTH_SHORT).show();
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            }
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
        //注册完成之后会发起一次登录动作，这个等登录完成之后再隐藏进度条
    }
    
}
