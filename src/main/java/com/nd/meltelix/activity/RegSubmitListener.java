/*
 * Validates the RegActivity form in a fixed order: username, password, repeated password, matching
 * passwords, optional email, then network. It stops at the first failure with a toast, usually
 * clearing the offending field. When all checks pass it sends a UserBindRequest that links the
 * username and password to the current session's user id, and RegSubmitCallback finishes the
 * activity on success.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.d.user.UserBindRequest;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.LoginEt;

final class RegSubmitListener implements View.OnClickListener {
    
    /**
     * Package-visible because RegSubmitCallback reaches the activity through it for its Context,
     * setResult and finish.
     */
    RegActivity activity;
    private final LoginEt usernameField;
    private final LoginEt passwordField;
    private final LoginEt repeatPasswordField;
    private final LoginEt emailField;

    RegSubmitListener(RegActivity activity, LoginEt usernameField, LoginEt passwordField, LoginEt repeatPasswordField,
            LoginEt emailField) {
        this.activity = activity;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.repeatPasswordField = repeatPasswordField;
        this.emailField = emailField;
    }

    @Override
    public final void onClick(View view) {
        //客户名
        String username = this.usernameField.getText().trim();
        // Each field is trimmed first, so a value of only spaces counts as empty and the field is
        // reset to blank.
        if (TextUtils.isEmpty(username)) {
            this.usernameField.setText("");
            ViewUtil.showToastResource(this.activity, R.drawable.icon_toast, R.string.username_cannot_be_empty);
            return;
        }
        
        //密码
        String password = this.passwordField.getText().trim();
        if (TextUtils.isEmpty(password)) {
            this.passwordField.setText("");
            ViewUtil.showToastResource(this.activity, R.drawable.icon_toast, R.string.password_cannot_be_empty);
            return;
        }
        
        //重复密码
        String repeatPassword = this.repeatPasswordField.getText().trim();
        if (TextUtils.isEmpty(repeatPassword)) {
            this.repeatPasswordField.setText("");
            ViewUtil.showToastResource(this.activity, R.drawable.icon_toast, R.string.reenter_password_cannot_be_empty);
            return;
        }
        
        //密码区分大小写，判断密码和重复密码是否相同
        if (!password.equals(repeatPassword)) {
            // A mismatch clears both fields so the pair is entered again; the comparison is exact,
            // so Abc and abc do not match.
            this.passwordField.setText("");
            this.repeatPasswordField.setText("");
            ViewUtil.showToastResource(this.activity, R.drawable.icon_toast, R.string.password_inconsistent);
            return;
        }
        
        //Email检测合法性
        String email = this.emailField.getText().trim();
        // Email is optional: a blank one skips validation and is left out of the request, while a
        // non-blank value must pass AppUtils.isEmail.
        if (!TextUtils.isEmpty(email) && !AppUtils.isEmail(email)) {
            this.emailField.setText("");
            ViewUtil.showToastResource(this.activity, R.drawable.icon_toast, R.string.invalid_email);
            return;
        }
        
        // ViewUtil.checkNetwork decides whether to go on; on false the method returns without
        // sending anything.
        if (!ViewUtil.checkNetwork(this.activity.activity)) {
            return;
        }
        
        ConvertJsonRequestParams params = new ConvertJsonRequestParams();
        params.put("username", username);
        // The password is sent only after passing through AppUtils.md5Upper.
        params.put("password", AppUtils.md5Upper(password));
        // The username is reused as the nickname.
        params.put("nickname", username);
        // Ties the account to the user id currently held by UserSessionManager.INSTANCE.
        params.put("userid", UserSessionManager.INSTANCE.getUserId());
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        UserBindRequest request = new UserBindRequest();
        // The trimmed username goes to RegSubmitCallback so it can return it in the result intent.
        request.execute(this.activity.activity, null, params, new RegSubmitCallback(this, username));
    }

}
