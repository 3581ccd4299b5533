/*
 * Logs the user in from a username and password form. attemptLogin validates both fields, checks
 * the network, converts the password with AppUtils.md5 and sends it through LoginRequest with a
 * LoginResponseHandler. Hardware back goes through handleBack, while the header back button and
 * the register button use same-package listeners. Two launch flags shape the behaviour: login_now
 * is passed to the response handler, and key_just_after_logout makes back open the home tab.
 * Registration (1003) and password recovery (1024) report back through onActivityResult.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.nd.meltelix.R;
import com.nd.meltelix.network.api.garden.login.LoginRequest;
import com.nd.meltelix.network.api.garden.login.LoginResponseHandler;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLM;
import com.nd.meltelix.view.LoginEt;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 登录界面.
 */
public class LoginActivity extends BaseMobclickActivity implements View.OnClickListener {
  /**
   * Read from login_now in onCreate and passed to LoginResponseHandler.
   */
  private boolean loginNow = false;
  /**
   * Read from key_just_after_logout; when true, handleBack opens the home tab instead of
   * finishing.
   */
  private boolean justAfterLogout = false;
  /**
   * Static, so it is shared by all instances; onDestroy sets it to true.
   */
  public static final AtomicBoolean loginPageVisible = new AtomicBoolean(true);
  private LoginEt usernameEt;

  private LoginEt passwordEt;

  /**
   * 尝试登陆.
   */
  final void attemptLogin() {
    // The text is trimmed before the check, so "   " becomes "", counts as empty and the field is
    // cleared.
    String username = usernameEt.getText().trim();
    if (TextUtils.isEmpty(username)) {
      usernameEt.setText(""); // 出错置空
      ViewUtil.showToastResource(activity, R.drawable.icon_toast,
          R.string.username_cannot_be_empty);
      return;
    }

    String password = passwordEt.getText().trim();
    if (TextUtils.isEmpty(password)) {
      passwordEt.setText("");
      ViewUtil.showToastResource(activity, R.drawable.icon_toast, R.string.password_cannot_be_empty);
      return;
    }

    // The network check runs only after both fields pass, so empty fields still get their own
    // toast when offline.
    if (!ViewUtil.checkNetwork(activity)) {
      return;
    }

    // Any exception from hashing or sending is only printed, and no toast is shown.
    try {
      // The value from AppUtils.md5 is what both the handler and the request receive, in place of
      // the typed password.
      String md5Password = AppUtils.md5(password);
      LoginResponseHandler aHandler = new LoginResponseHandler(activity,
          username, md5Password, loginNow, null);
      LoginRequest.login(activity, username, md5Password, aHandler);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 转到注册页面.
   */
  static void gotoRegister(LoginActivity activity) {
    // Request code 1003 lets onActivityResult close this screen when registration returns
    // RESULT_OK.
    Intent i = new Intent(activity, RegisterActivity.class);
    activity.startActivityForResult(i, 1003);
  }

  private Button registButton;

  /**
   * 隐藏账号框和密码框的键盘.
   */
  private void hideKeyboard() {
    // Each field is handled in its own try, so a failure on the first still lets the second be
    // tried.
    try {
      ViewUtil.hideKeyboard(activity, usernameEt);
    } catch (Exception e) {
    }

    try {
      ViewUtil.hideKeyboard(activity, passwordEt);
    } catch (Exception e) {
    }
  }

  /**
   * 不登录返回: 刚退出登录时回到首页, 否则关闭页面.
   */
  final void handleBack() {
    // After a logout, back starts MelteLixMainActivity on the homepage tab; this screen is not
    // finished on that path.
    if (justAfterLogout) {
      hideKeyboard();
      Intent i = new Intent(activity, MelteLixMainActivity.class);
      i.putExtra("key_current_tab", "homepage");
      activity.startActivity(i);

    } else {
      finish();
    }
  }

  @Override
  public void finish() {
    // Overridden so that each finish call here, including handleBack and the 1003 result, hides
    // the keyboard first.
    hideKeyboard();
    super.finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // A RESULT_OK from registration (1003) also closes the login screen, and one from password
    // recovery (1024) fills the account field with the returned user_name.
    if (requestCode == 1003) {
      if (resultCode == RESULT_OK) {
        finish();
      }
    } else if (requestCode == 1024) {
      if (resultCode == RESULT_OK) {
        // The result intent is only read when the result is RESULT_OK.
        String userName = intent.getStringExtra("user_name");
        usernameEt.setText(userName);
      }
    } else {
      // Other request codes go to the base class.
      super.onActivityResult(requestCode, resultCode, intent);
    }
  }

  @Override
  public void onBackPressed() {
    handleBack();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.login:
        attemptLogin();
        break;

      case R.id.forget_password:
        // 找回密码
        startActivityForResult(new Intent(this, ForgotPasswordActivity.class),
            1024);
        break;

      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);

    CommonHeadLM l = (CommonHeadLM) findViewById(R.id.head);
    l.setLeftIcon(R.drawable.sl_btn_return);
    l.setLeftClickListener(new LoginClickListener(this));
    l.setTitleResId(R.string.login);

    usernameEt = (LoginEt) findViewById(R.id.account);
    usernameEt.setHint(R.string.account);
    passwordEt = (LoginEt) findViewById(R.id.password);
    passwordEt.setHint(R.string.password);
    registButton = (Button) findViewById(R.id.regist);

    View view = findViewById(R.id.forget_password);
    view.setOnClickListener(this);
    View login = findViewById(R.id.login);
    login.setOnClickListener(this);

    // 获取上次登录的用户名
    String lastUserName = AppUtils.getLastUserName(LoginActivity.this);
    // Prefills the account field only when a last user name is stored.
    if (!TextUtils.isEmpty(lastUserName)) {
      usernameEt.setText(lastUserName);

    }
    passwordEt.setOnEditorActionListener(new LoginEditorActionListener(this));

    // loginNow 为立即登录, justAfterLogout 为刚退出登录
    Intent i = getIntent();
    // Both flags stay false when there is no intent or the extras are missing.
    if (i != null) {
      loginNow = i.getBooleanExtra("login_now", false);
      justAfterLogout = i.getBooleanExtra("key_just_after_logout", false);
    }
    
    //跳转至注册页面.
    registButton.setOnClickListener(new LoginSubmitListener(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Resets the shared flag to true when this screen is destroyed.
    loginPageVisible.set(true);
  }
}
