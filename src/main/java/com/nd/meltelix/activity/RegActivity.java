/*
 * Builds the registration screen that collects an account, a password typed twice and a mailbox,
 * and hands all four fields to one submit listener. Each LoginEt only gets its hint here; reading
 * and validating the input happens in RegSubmitListener when the register button is clicked, and
 * the header's back icon closes the screen through RegCloseListener.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLM;
import com.nd.meltelix.view.LoginEt;

// 账号注册界面
public class RegActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);

        // 头部标题栏
        CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new RegCloseListener(this));
        head.setTitleResId(R.string.reg);

        // 四个输入框
        LoginEt accountEdit = (LoginEt) findViewById(R.id.account);
        accountEdit.setHint(R.string.user_name);

        LoginEt passwordEdit = (LoginEt) findViewById(R.id.password);
        passwordEdit.setHint(R.string.enter_password);

        LoginEt reenterEdit = (LoginEt) findViewById(R.id.reenter_password);
        reenterEdit.setHint(R.string.reenter_password);

        LoginEt mailboxEdit = (LoginEt) findViewById(R.id.mailbox);
        mailboxEdit.setHint(R.string.enter_mailbox);

        // The same four field instances configured above are passed in, so the listener reads
        // whatever the user has typed at click time rather than a snapshot from onCreate.
        findViewById(R.id.reg).setOnClickListener(
                        new RegSubmitListener(this, accountEdit, passwordEdit, reenterEdit,
                                mailboxEdit));
    }
}
