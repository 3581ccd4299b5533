/*
 * Walks phone registration from the login page's register link through the SMS code, the agreement
 * checkbox and the server call, then the first-run profile page and the plant page that leads on
 * to the main screen. A second test runs the refusals in the order the page checks them, some
 * answered locally and some by the backend. registerPageFromLogin and fill prepare the form; fill
 * only sets text and never clicks.
 */
package com.nd.meltelix.account;

import static com.nd.meltelix.account.Screens.next;
import static com.nd.meltelix.account.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.EditNicknameActivity;
import com.nd.meltelix.activity.LoginActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PersonalSetActivity;
import com.nd.meltelix.activity.PlantRegActivity;
import com.nd.meltelix.activity.RegisterActivity;
import com.nd.meltelix.data.UserSessionManager;

import org.junit.Test;

/** Register by phone and SMS code from the login page, then the first-run profile and "add a plant or later". */
public class RegisterTest extends JobTestBase {

    /**
     * Opens the register page with the very intent login started, so it runs as it would from that
     * link.
     */
    private static RegisterActivity registerPageFromLogin() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.regist).performClick();
        return open(RegisterActivity.class, next(login, RegisterActivity.class));
    }

    private static void fill(RegisterActivity page, String phone, String password, String code) {
        ((EditText) page.findViewById(R.id.edt_account)).setText(phone);
        ((EditText) page.findViewById(R.id.edt_passwd)).setText(password);
        ((EditText) page.findViewById(R.id.verifyCode)).setText(code);
    }

    @Test
    public void registerByPhoneThenProfileAndMainScreen() throws Exception {
        backend.addUser("13800000001", "secret1", "Rose");
        RegisterActivity page = registerPageFromLogin();
        fill(page, "13900000009", "mypass1", "");
        page.findViewById(R.id.getVerify_btn).performClick();
        settle(1000);
        assertEquals("验证码已发送，请注意查收短信", toast());
        // Once a code has been sent, the send button stays disabled.
        assertFalse(page.findViewById(R.id.getVerify_btn).isEnabled());
        String code = backend.lastSmsCode("13900000009");
        assertNotNull(code);

        ((EditText) page.findViewById(R.id.verifyCode)).setText(code);
        ((CheckBox) page.findViewById(R.id.chk_agree)).setChecked(true);
        // The real code replaces the empty one fill left, and the agreement box is ticked before
        // register is clicked.
        page.findViewById(R.id.reg).performClick();
        assertTrue(waitFor(Screens::profileLoaded));
        long uid = backend.userId("13900000009");
        assertEquals(uid, UserSessionManager.INSTANCE.getUserId());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        PersonalSetActivity profile = open(PersonalSetActivity.class, next(page, PersonalSetActivity.class));
        // The default nickname ends in the phone's last four digits: 13900000009 gives 0009.
        assertTrue(texts(profile).contains("花友0009"));
        profile.findViewById(R.id.nickname).performClick();
        next(profile, EditNicknameActivity.class);
        // Continuing finishes the profile page and starts the plant page; the nickname click was
        // only checked for starting the edit page.
        profile.findViewById(R.id.next_btn).performClick();
        assertTrue(profile.isFinishing());

        PlantRegActivity plant = open(PlantRegActivity.class, next(profile, PlantRegActivity.class));
        plant.findViewById(R.id.jiangyou_img).performClick();
        // Both image buttons on the plant page start the main screen; only the second intent is
        // checked for the homepage tab.
        next(plant, MelteLixMainActivity.class);
        plant.findViewById(R.id.planting_img).performClick();
        Intent main = next(plant, MelteLixMainActivity.class);
        assertEquals("homepage", main.getStringExtra("key_current_tab"));
    }

    @Test
    public void takenPhoneWrongCodeAndUncheckedTermsAreRefused() throws Exception {
        backend.addUser("13800000002", "secret2", "Lily");
        RegisterActivity page = registerPageFromLogin();
        fill(page, "12345", "", "");
        page.findViewById(R.id.getVerify_btn).performClick();
        // A five-digit number is refused locally before any request, so the toast is read without
        // settling.
        assertEquals("请输入正确的手机号", toast());
        fill(page, "13800000002", "", "");
        page.findViewById(R.id.getVerify_btn).performClick();
        settle(1000);
        // An already registered number gets error code 1004 from the backend.
        assertEquals("验证码发送失败(1004)", toast());

        fill(page, "13900000008", "", "");
        page.findViewById(R.id.getVerify_btn).performClick();
        settle(1000);
        fill(page, "13900000008", "abc", "123456");
        page.findViewById(R.id.reg).performClick();
        // Password length is checked before the agreement box: with the box unticked, the length
        // message still comes first.
        assertEquals("密码长度应为6-16位", toast());
        fill(page, "13900000008", "mypass1", "000000".equals(backend.lastSmsCode("13900000008")) ? "111111" : "000000");
        page.findViewById(R.id.reg).performClick();
        // With a valid password and a code sure to be wrong, the unticked box is the next local
        // refusal.
        assertEquals("请先阅读并接受用户协议", toast());
        ((CheckBox) page.findViewById(R.id.chk_agree)).setChecked(true);
        page.findViewById(R.id.reg).performClick();
        settle(1000);
        // Only the backend catches the wrong code: error 1005, no account for the number, no
        // session, and the page stays open.
        assertEquals("注册失败(1005)", toast());
        assertEquals(0, backend.userId("13900000008"));
        assertFalse(UserSessionManager.INSTANCE.isLoggedIn());
        assertFalse(page.isFinishing());
        // The send button still shows its seconds countdown from the earlier request.
        assertTrue(((Button) page.findViewById(R.id.getVerify_btn)).getText().toString().contains("秒"));
    }
}
