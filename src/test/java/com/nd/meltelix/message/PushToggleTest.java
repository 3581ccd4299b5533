/*
 * Checks that the settings push switch is kept per user and applied at each login. One user turns
 * push off, a second user logs in and gets push on, and the first user's off setting comes back at
 * her next login. switchIcon and tapSwitch each build a new settings screen, so every reading and
 * every tap starts from a newly built screen.
 */
package com.nd.meltelix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.SetActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginChecker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The push switch of the settings: what each user sets is what they get back when they log in again. */
public class PushToggleTest extends MessageTestBase {

    private static int switchIcon() throws Exception {
        Activity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The switch shows its state by its background drawable, and the shadow gives the resource
        // id that drawable was loaded from.
        return shadowOf(settings.findViewById(R.id.activity_set_comment_iv).getBackground()).getCreatedFromResId();
    }

    private static void tapSwitch() {
        Activity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.activity_set_comment_iv).performClick();
    }

    @Test
    public void eachUsersChoiceIsAppliedAgainAtTheirLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        loginAs("13800000601", "secret1", "Alice");
        assertEquals("never set: on", R.drawable.icon_on, switchIcon());
        // Tapping the switch turns push off: the toast says push is off and JPush reports push as
        // stopped.
        tapSwitch();
        assertEquals("信息推送已关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(JPushInterface.isPushStopped(app));

        UserSessionManager.INSTANCE.logout(true);
        loginAs("13800000602", "secret2", "Bob");
        assertFalse("Bob never turned it off", JPushInterface.isPushStopped(app));
        assertEquals(R.drawable.icon_on, switchIcon());
        tapSwitch();
        // Two taps, each on a fresh screen, turn push off and back on, ending with the on toast.
        tapSwitch();
        assertEquals("信息推送已开启", ShadowToast.getTextOfLatestToast());

        UserSessionManager.INSTANCE.logout(true);
        // Logs in again through the app's own login with the md5 of the password, then waits until
        // the session reports logged in.
        LoginChecker.loginWithAccount(app, "13800000601", AppUtils.md5("secret1"), null);
        waitFor(() -> UserSessionManager.INSTANCE.isLoggedIn());
        assertTrue("Alice turned it off", JPushInterface.isPushStopped(app));
        assertEquals(R.drawable.icon_off, switchIcon());
    }
}
