/*
 * Drives the forgotten-password flow end to end against the test backend: the login page's link
 * opens the reset page, which asks for an SMS code, refuses bad input, then resets the password
 * and hands control back to login. Each click that goes to the server is followed by settle before
 * the toast is read, while the local mismatch check is read at once. The same page instance serves
 * every attempt, so a field keeps its earlier value unless the test sets it again.
 */
package com.nd.meltelix.account;

import static com.nd.meltelix.account.Screens.next;
import static com.nd.meltelix.account.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.ForgotPasswordActivity;
import com.nd.meltelix.activity.LoginActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.view.LoginEt;

import org.junit.Test;

/** Reset a forgotten password by SMS code from the login page, then log in with the new one. */
public class ForgotPasswordTest extends JobTestBase {

    private static void set(ForgotPasswordActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void resetBySmsThenLogIn() throws Exception {
        backend.addUser("13800000006", "old666", "Iris");
        backend.addUser("13800000007", "other7", "Lily");
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.forget_password).performClick();
        Intent intent = next(login, ForgotPasswordActivity.class);
        ForgotPasswordActivity page = open(ForgotPasswordActivity.class, intent);

        set(page, R.id.editText_account, "13800000009");
        page.findViewById(R.id.button_get_verify_code).performClick();
        // The code request goes to the backend, so the toast is read only after settling; for a
        // number with no account the test expects error code 1001 in the message.
        settle(1000);
        assertEquals("验证码发送失败(1001)", toast());
        set(page, R.id.editText_account, "13800000006");
        page.findViewById(R.id.button_get_verify_code).performClick();
        settle(1000);
        assertEquals("验证码已发送，请注意查收短信", toast());
        // The code the backend recorded for this phone is read back so the real one can be typed
        // later.
        String code = backend.lastSmsCode("13800000006");

        set(page, R.id.editText_password, "new777");
        set(page, R.id.editText_password_confirm, "new778");
        set(page, R.id.editText_verifyCode, code);
        page.findViewById(R.id.button_reset_password).performClick();
        // The mismatch is caught before any request, which is why no settle precedes this toast;
        // the code field already holds the valid code, so only the confirmation differs.
        assertEquals("两次输入的密码不一致", toast());
        set(page, R.id.editText_password_confirm, "new777");
        set(page, R.id.editText_verifyCode, "000000".equals(code) ? "111111" : "000000");
        page.findViewById(R.id.button_reset_password).performClick();
        settle(1000);
        assertEquals("重置密码失败(1005)", toast());
        // A refused code leaves the page open for another try with the same fields.
        assertFalse(page.isFinishing());

        set(page, R.id.editText_verifyCode, code);
        page.findViewById(R.id.button_reset_password).performClick();
        settle(1000);
        assertEquals("密码已重置，请重新登录", toast());
        assertTrue(page.isFinishing());
        // The page's result code and intent are handed to the login page by hand; after that
        // delivery the login page shows the reset phone number.
        shadowOf(login).receiveResult(intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(texts(login).contains("13800000006"));

        ((LoginEt) login.findViewById(R.id.password)).setText("old666");
        login.findViewById(R.id.login).performClick();
        settle(1000);
        // The old password no longer works, and the refusal carries error code 1002.
        assertEquals("登录失败(1002)", toast());
        ((LoginEt) login.findViewById(R.id.password)).setText("new777");
        login.findViewById(R.id.login).performClick();
        assertTrue(waitFor(Screens::profileLoaded));
        assertEquals("Iris", UserSessionManager.INSTANCE.getNickname());
    }
}
