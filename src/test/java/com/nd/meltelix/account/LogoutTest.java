/*
 * Logs in, opens the main screen directly on the mine tab, and follows its settings button to the
 * profile menu, where logging out asks for confirmation. Cancelling keeps the session; confirming
 * ends it both on the device and on the backend. The menu's result then makes the main screen open
 * the login page, flagged as just after logout.
 */
package com.nd.meltelix.account;

import static com.nd.meltelix.account.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.EditPersonalInfoActivity;
import com.nd.meltelix.activity.LoginActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Log out from the profile menu that Mine's settings button opens: back to the login page. */
public class LogoutTest extends JobTestBase {

    @Test
    public void logOutFromTheProfileMenu() throws Exception {
        long uid = loginAs("13800000001", "secret1", "Rose");
        assertTrue(waitFor(Screens::profileLoaded));
        ActivityController<MelteLixMainActivity> main = Robolectric.buildActivity(MelteLixMainActivity.class,
                new Intent().putExtra("key_current_tab", "mine")).setup();
        settle(500);
        main.get().findViewById(R.id.top_right_rl).performClick();
        Intent intent = next(main.get(), EditPersonalInfoActivity.class);
        EditPersonalInfoActivity menu = Screens.open(EditPersonalInfoActivity.class, intent);

        menu.findViewById(R.id.log_out).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出当前账号吗？", shadowOf(dialog).getMessage().toString());
        // The negative button cancels: the session stays logged in and the same menu can be used
        // again.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(UserSessionManager.INSTANCE.isLoggedIn());

        menu.findViewById(R.id.log_out).performClick();
        // Confirming also logs out on the server, so the test settles before checking the toast,
        // the cleared session, the removed saved login and this user's backend token.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(1000);
        assertEquals("退出成功", toast());
        assertFalse(UserSessionManager.INSTANCE.isLoggedIn());
        assertNull(AppUtils.loadLoginInfoV2(RuntimeEnvironment.getApplication()));
        assertNull(backend.token(uid));
        assertTrue(menu.isFinishing());

        main.pause();
        // The menu's result is delivered between pause and resume, and that delivery is what
        // starts the login page.
        shadowOf(main.get()).receiveResult(intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        main.resume();
        Intent loginIntent = next(main.get(), LoginActivity.class);
        assertTrue(loginIntent.getBooleanExtra("key_just_after_logout", false));
        LoginActivity login = Screens.open(LoginActivity.class, loginIntent);
        assertTrue(texts(login).contains("13800000001"));
        // Backing out of the login page reached after logout leads to the main screen on the
        // homepage tab.
        login.onBackPressed();
        Intent home = next(login, MelteLixMainActivity.class);
        assertEquals("homepage", home.getStringExtra("key_current_tab"));
    }
}
