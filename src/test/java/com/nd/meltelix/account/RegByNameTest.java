/*
 * Covers two account paths on the test backend: registering with a user name, password and e-mail
 * and then logging in with that name, and changing a logged-in user's phone with an SMS code. The
 * form helper fills every field and clicks register, so each call is one attempt. Local checks
 * answer at once, while server calls are settled before the toast is read.
 */
package com.nd.meltelix.account;

import static com.nd.meltelix.account.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.BindTelActivity;
import com.nd.meltelix.activity.LoginActivity;
import com.nd.meltelix.activity.RegActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.view.LoginEt;

import org.junit.Test;

/** Register by user name and e-mail (/user/bind) as a guest, log in with that name, and bind a phone by SMS code. */
public class RegByNameTest extends JobTestBase {

    private static void fill(RegActivity page, String name, String password, String again, String mail) {
        ((LoginEt) page.findViewById(R.id.account)).setText(name);
        ((LoginEt) page.findViewById(R.id.password)).setText(password);
        ((LoginEt) page.findViewById(R.id.reenter_password)).setText(again);
        ((LoginEt) page.findViewById(R.id.mailbox)).setText(mail);
        page.findViewById(R.id.reg).performClick();
    }

    @Test
    public void registerByNameThenLogInWithIt() throws Exception {
        RegActivity page = open(RegActivity.class, null);
        // With the e-mail left empty, the differing confirmation is what gets reported; the next
        // attempt fails on an address the e-mail check refuses.
        fill(page, "gardener", "pass123", "pass124", "");
        assertEquals("两次输入的密码不一致", toast());
        fill(page, "gardener", "pass123", "pass123", "not-a-mail");
        assertEquals("邮箱格式不正确", toast());
        fill(page, "gardener", "pass123", "pass123", "g@example.com");
        settle(1000);
        assertEquals("注册成功", toast());
        // On success the page sets RESULT_OK with the name under user_name, and the backend stores
        // the account with the given address.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("gardener", shadowOf(page).getResultIntent().getStringExtra("user_name"));
        long uid = backend.userId("gardener");
        assertNotEquals(0, uid);
        assertEquals("g@example.com", backend.user(uid).optString("email"));

        LoginActivity login = open(LoginActivity.class, null);
        ((LoginEt) login.findViewById(R.id.account)).setText("gardener");
        ((LoginEt) login.findViewById(R.id.password)).setText("pass123");
        login.findViewById(R.id.login).performClick();
        assertTrue(waitFor(Screens::profileLoaded));
        assertEquals(uid, UserSessionManager.INSTANCE.getUserId());
        // The session reports the user name as nickname for an account registered by name.
        assertEquals("gardener", UserSessionManager.INSTANCE.getNickname());
    }

    @Test
    public void bindPhoneBySmsCode() throws Exception {
        long uid = loginAs("13800000001", "secret1", "Rose");
        assertTrue(waitFor(Screens::profileLoaded));
        BindTelActivity page = open(BindTelActivity.class, null);
        EditText phone = (EditText) page.findViewById(R.id.et_account);
        EditText code = (EditText) page.findViewById(R.id.et_code);
        phone.setText("13700000001");
        page.findViewById(R.id.btn_code).performClick();
        settle(1000);
        assertEquals("验证码已发送，请注意查收短信", toast());
        String sent = backend.lastSmsCode("13700000001");

        // A code sure to differ from the sent one: 111111 when the real code is 000000, otherwise
        // 000000.
        code.setText("000000".equals(sent) ? "111111" : "000000");
        page.findViewById(R.id.tv_tel_bind).performClick();
        settle(1000);
        assertEquals("信息修改失败(1005)", toast());
        // The refused change leaves the stored phone at the login number and keeps the page open
        // for another try.
        assertEquals("13800000001", backend.user(uid).optString("mobile"));
        assertFalse(page.isFinishing());

        code.setText(sent);
        page.findViewById(R.id.tv_tel_bind).performClick();
        settle(1000);
        assertEquals("信息修改成功", toast());
        // The accepted change updates both the backend record and the session's phone number, and
        // then the page finishes.
        assertEquals("13700000001", backend.user(uid).optString("mobile"));
        assertEquals("13700000001", UserSessionManager.INSTANCE.getPhoneNumber());
        assertTrue(page.isFinishing());
    }
}
