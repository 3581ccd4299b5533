/*
 * Shows the reset-password form: a header with a back icon, inputs for account, new password, its
 * confirmation and a verification code, and buttons to request a code and to submit. onCreate
 * binds the views and hands this activity to separate listener classes for the back icon, both
 * buttons and the code field's editor action, so the sending and submitting work runs in those
 * classes. The getters return trimmed text and the clear methods each empty one field, giving
 * those listeners package-level access to the form.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLM;

public class ForgotPasswordActivity extends BaseMobclickActivity {
    /**
     * Package-private and null until onCreate binds them from the layout.
     */
    EditText accountInput;
    EditText passwordInput;
    EditText passwordConfirmInput;
    EditText verifyCodeInput;
    Button verifyCodeButton;
    Button resetPasswordButton;

    // 恢复获取验证码按钮
    void resetVerifyCodeButton() {
        // Copied to a local and null-checked, so a call before onCreate has bound the button does
        // nothing instead of throwing.
        Button button = verifyCodeButton;
        if (button != null) {
            button.setBackgroundResource(R.drawable.bg_sent);
            button.setEnabled(true);
            button.setText(R.string.get_verify_code);
        }
    }

    /**
     * Trimmed, so input of only spaces comes back as an empty string.
     */
    String getAccount() {
        return accountInput.getText().toString().trim();
    }

    void clearAccount() {
        accountInput.setText("");
    }

    String getPassword() {
        return passwordInput.getText().toString().trim();
    }

    String getPasswordConfirm() {
        return passwordConfirmInput.getText().toString().trim();
    }

    String getVerifyCode() {
        return verifyCodeInput.getText().toString().trim();
    }

    void clearPassword() {
        passwordInput.setText("");
    }

    void clearPasswordConfirm() {
        passwordConfirmInput.setText("");
    }

    void clearVerifyCode() {
        verifyCodeInput.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // 重置密码
        CommonHeadLM headView = (CommonHeadLM) findViewById(R.id.head);
        headView.setLeftIcon(R.drawable.sl_btn_return);
        headView.setLeftClickListener(new ForgotPasswordBackClickListener(this));
        headView.setTitleResId(R.string.reset_password);

        // 输入框
        accountInput = (EditText) findViewById(R.id.editText_account);
        passwordInput = (EditText) findViewById(R.id.editText_password);
        passwordConfirmInput = (EditText) findViewById(R.id.editText_password_confirm);
        verifyCodeInput = (EditText) findViewById(R.id.editText_verifyCode);

        // 按钮
        verifyCodeButton = (Button) findViewById(R.id.button_get_verify_code);
        resetPasswordButton = (Button) findViewById(R.id.button_reset_password);
        verifyCodeButton.setOnClickListener(new ForgotPasswordSendCodeClickListener(this));
        resetPasswordButton.setOnClickListener(new ForgotPasswordSubmitClickListener(this));

        verifyCodeInput.setOnEditorActionListener(new ForgotPasswordEditorActionListener(this));
    }

}
