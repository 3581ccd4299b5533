/*
 * Drives account registration by SMS verification code: onCreate wires the account, password and
 * code fields, a code-sending button and a submit button to separate listener classes that call
 * back into this activity through its package-visible fields. A 60-second countdown timer is
 * created up front for the code button. When a follow-up screen started with request code 1003
 * returns RESULT_OK, the trimmed account is attached to that result and passed back to this
 * activity's own caller before it closes.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLM;

/**
 * 账号注册界面
 *
 */
public class RegisterActivity extends BaseMobclickActivity {
    EditText accountEdit;
    EditText passwordEdit;
    Button regButton;
    Button verifyButton;
    EditText verifyCodeEdit;
    SmsCodeCountDownTimer verifyTimer;

    /**
     * 获取输入的账号
     */
    final String getAccount() {
        return this.accountEdit.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 1003:
                // Any other result code for request 1003 is ignored and the screen stays open.
                if (resultCode == Activity.RESULT_OK) {
                    // If intent is null, putExtra throws and the exception is swallowed, so
                    // finish() below still runs but no result is set for the caller.
                    try {
                        intent.putExtra("user_name", getAccount());
                        setResult(Activity.RESULT_OK, intent);
                    } catch (Exception e) {
                        // ignore
                    }
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // 60000 ms total with 1000 ms ticks gives 60 ticks; it is created before the listeners so
        // RegSendCodeListener can find it already set.
        this.verifyTimer = new SmsCodeCountDownTimer(this, 60000L, 1000L);

        // 头部标题栏
        CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new RegisterCloseListener(this));
        head.setTitleResId(R.string.reg);

        // 三个输入框
        this.accountEdit = (EditText) findViewById(R.id.edt_account);
        this.passwordEdit = (EditText) findViewById(R.id.edt_passwd);
        // Masks the password as it is typed; the account and code fields stay plain text.
        this.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        this.verifyCodeEdit = (EditText) findViewById(R.id.verifyCode);

        // 接受协议
        CheckBox agreeProvisionChk = (CheckBox) findViewById(R.id.chk_agree);
        {
            String text = getString(R.string.accept_provision);
            agreeProvisionChk.setText(text);
        }

        // 获取验证码
        this.verifyButton = (Button) findViewById(R.id.getVerify_btn);
        this.verifyButton.setOnClickListener(new RegSendCodeListener(this));

        // 点击"注册"
        this.regButton = (Button) findViewById(R.id.reg);
        // The agreement checkbox is not kept as a field, so the submit listener is the only place
        // that can read its checked state.
        this.regButton.setOnClickListener(new RegisterSubmitListener(this, agreeProvisionChk));

        // Lets the keyboard's action key on the code field trigger registration handling as well
        // as the button.
        this.verifyCodeEdit.setOnEditorActionListener(new RegisterEditorListener(this));
    }
}
