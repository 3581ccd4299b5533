/*
 * Exercises login through Robolectric-built screens and the test backend: explicit login from the
 * mine tab with the result passed back to the main screen, local and server-side refusals, silent
 * login from stored credentials, and recovery after the backend expires a token. One helper fills
 * the form and clicks login; the other replays the return from the login page to the main screen.
 * Tests that need that lifecycle order hold ActivityControllers, the rest open screens through
 * Screens.open.
 */
package com.nd.meltelix.account;

import static com.nd.meltelix.account.Screens.next;
import static com.nd.meltelix.account.Screens.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.LoginActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.view.LoginEt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Log in with account or phone and password, the silent login from saved credentials, and an expired session. */
public class LoginTest extends JobTestBase {

    /**
     * Each call is one complete attempt; it does not wait, so the caller settles or waits when the
     * check happens on the server.
     */
    private static void fill(LoginActivity login, String account, String password) {
        ((LoginEt) login.findViewById(R.id.account)).setText(account);
        ((LoginEt) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    /** Hands the login page's result back to the main screen as Android does on return. */
    private static void returnTo(ActivityController<MelteLixMainActivity> main, Intent loginIntent,
            ActivityController<LoginActivity> login) {
        // Main is paused first and resumed last so the result arrives before onResume, as on a
        // real return; the finished login page is torn down in between.
        main.pause();
        shadowOf(main.get()).receiveResult(loginIntent, shadowOf(login.get()).getResultCode(),
                shadowOf(login.get()).getResultIntent());
        login.pause().stop().destroy();
        main.resume();
    }

    @Test
    public void mineTabAsksForLoginThenShowsMyPage() throws Exception {
        backend.addUser("13800000001", "secret1", "Rose");
        backend.addUser("13800000002", "secret2", "Lily");
        ActivityController<MelteLixMainActivity> main = Robolectric.buildActivity(MelteLixMainActivity.class).setup();
        // With nobody logged in, tapping tab 4, read back later as mine, starts the login page
        // with login_now set.
        tapTab(main.get(), 4);
        settle(300);
        Intent intent = next(main.get(), LoginActivity.class);
        assertTrue(intent.getBooleanExtra("login_now", false));

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        fill(login.get(), "13800000001", "secret1");
        assertTrue(waitFor(Screens::profileLoaded));
        assertEquals("登录成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());
        assertTrue(login.get().isFinishing());

        returnTo(main, intent, login);
        settle(1500);
        assertEquals("mine", Screens.currentTab(main.get()));
        String shown = texts(main.get());
        // Both users exist, so the page must show only the logged-in user's nickname.
        assertTrue(shown, shown.contains("Rose") && !shown.contains("Lily"));
        // point/add for the day's first login: five points on the dashboard
        assertTrue(shown, shown.contains("花粉\n5\n"));
    }

    @Test
    public void wrongOrMissingCredentialsAreRefused() throws Exception {
        backend.addUser("13800000003", "secret3", "Iris");
        LoginActivity login = Screens.open(LoginActivity.class, null);
        // An account of only blanks counts as empty; both empty-field checks answer without a
        // request, so no settle precedes their toasts.
        fill(login, "  ", "secret3");
        assertEquals("用户名不能为空", toast());
        fill(login, "13800000003", "");
        assertEquals("密码不能为空", toast());
        fill(login, "13800000003", "secret4");
        settle(1000);
        // The server-side refusals differ by error code: a wrong password for a known number gives
        // 1002, an unregistered number 1001.
        assertEquals("登录失败(1002)", toast());
        fill(login, "13899999999", "secret3");
        settle(1000);
        assertEquals("登录失败(1001)", toast());
        assertFalse(UserSessionManager.INSTANCE.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void savedLoginSignsInSilently() throws Exception {
        loginAs("13800000004", "secret4", "Daisy");
        assertTrue(waitFor(Screens::profileLoaded));
        // the app starts again: the session is gone, the saved login stays
        UserSessionManager.INSTANCE.logout(false);
        MelteLixMainActivity main = Screens.open(MelteLixMainActivity.class, null);
        tapTab(main, 4);
        // No login page is started; the saved credentials alone bring the profile back.
        assertTrue(waitFor(Screens::profileLoaded));
        settle(1000);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("mine", Screens.currentTab(main));
        assertTrue(texts(main).contains("Daisy"));
    }

    @Test
    public void expiredSessionLeadsBackToLogin() throws Exception {
        long uid = loginAs("13800000005", "secret5", "Tulip");
        assertTrue(waitFor(Screens::profileLoaded));
        ActivityController<MelteLixMainActivity> main = Robolectric.buildActivity(MelteLixMainActivity.class).setup();
        settle(500);
        // The token expires only after main has been set up and settled, so the mine-tab request
        // is the one that meets the expired session.
        backend.expireToken(uid);
        tapTab(main.get(), 4);
        settle(1500);
        assertEquals("授权超时，请重新登录！", toast());
        assertFalse(UserSessionManager.INSTANCE.isLoggedIn());
        // The stored login info is cleared along with the session, so a later start cannot sign in
        // silently.
        assertNull(AppUtils.loadLoginInfoV2(RuntimeEnvironment.getApplication()));
        Intent intent = next(main.get(), LoginActivity.class);

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        assertTrue(texts(login.get()).contains("13800000005"));
        fill(login.get(), "13800000005", "secret5");
        assertTrue(waitFor(Screens::profileLoaded));
        returnTo(main, intent, login);
        // Once the result reaches main, the next start is read from the application's shadow; it
        // reopens the main screen on the homepage tab.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MelteLixMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("homepage", home.getStringExtra("key_current_tab"));
    }
}
