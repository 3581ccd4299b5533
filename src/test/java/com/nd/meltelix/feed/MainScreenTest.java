/*
 * Drives the main screen's tab bar and back key. A guest tapping the message or mine tab is sent
 * to login while the homepage tab stays selected. A signed-in user reaches those tabs, and the
 * centre tab starts the posting screen without changing the selected tab. Other tests cover the
 * unread badge on the message tab, choosing the tab through the key_current_tab extra both at
 * start and on a new intent, and exiting on the second back press.
 */
package com.nd.meltelix.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.nd.meltelix.activity.LoginActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PostPostsActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.readystatesoftware.viewbadger.BadgeView;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends FeedTestBase {

    /**
     * Child positions of the tabs inside the tab widget, passed to tab() to pick the view to
     * click.
     */
    private static final int DISCOVERY = 1, CENTRE = 2, MESSAGE = 3, MINE = 4;

    private static View tab(MelteLixMainActivity main, int index) {
        return ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(index);
    }

    /**
     * Answers the tag of the selected tab, which the assertions compare with tags such as
     * homepage, discovery, message and mine.
     */
    private static String currentTab(MelteLixMainActivity main) {
        return ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag();
    }

    @Test
    public void guestTappingMessageOpensLoginAndKeepsTheTab() throws Exception {
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(500);
        tab(main, MESSAGE).performClick();
        settle(500);
        // The login screen shows up as the next started activity, and the selected tab must still
        // be homepage because the guest never got to switch.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("homepage", currentTab(main));
        // Building and destroying the login activity from the recorded intent runs its lifecycle
        // before the same check repeats for the mine tab.
        Robolectric.buildActivity(LoginActivity.class, login).setup().destroy();

        tab(main, MINE).performClick();
        settle(500);
        login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("homepage", currentTab(main));
        Robolectric.buildActivity(LoginActivity.class, login).setup().destroy();

        // Discovery needs no login, so a guest switches to it directly and no login screen is
        // expected.
        tab(main, DISCOVERY).performClick();
        assertEquals("discovery", currentTab(main));
    }

    @Test
    public void signedInUserReachesMessageMineAndThePostTypes() throws Exception {
        loginAs("13800000041", "secret1", "alice");
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(500);
        tab(main, MESSAGE).performClick();
        settle(500);
        assertEquals("message", currentTab(main));
        assertTrue(texts(main).contains("写私信"));
        tab(main, MINE).performClick();
        settle(500);
        assertEquals("mine", currentTab(main));
        tab(main, CENTRE).performClick();
        // The centre tab starts the post screen but leaves the selection on mine, the last tab
        // chosen.
        assertEquals(PostPostsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("mine", currentTab(main));
    }

    @Test
    public void messageBadgeShowsTheUnreadNoticesOfTheSignedInUser() throws Exception {
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(500);
        // With no one signed in, the badge on the message tab is hidden.
        assertEquals(View.GONE, find(tab(main, MESSAGE), BadgeView.class).getVisibility());

        long bob = backend.addUser("13800000043", "secret3", "bob");
        backend.addUser("13800000044", "secret4", "alice");
        // A post by bob mentioning @alice gives alice one unread notice, and a fresh main screen
        // built after she signs in must then show the badge.
        backend.addPost(bob, "look @alice", 0);
        loginAs("13800000044", "secret4", "alice");
        main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(500);
        assertEquals(View.VISIBLE, find(tab(main, MESSAGE), BadgeView.class).getVisibility());
        // The session singleton's count at index 4 must be 1, matching the single mention.
        assertEquals(1, UserSessionManager.INSTANCE.getNpush().getCount(4));
    }

    @Test
    public void tabComesFromTheIntentAlsoOnANewIntent() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MelteLixMainActivity.class)
                .putExtra("key_current_tab", "discovery");
        ActivityController<MelteLixMainActivity> controller = Robolectric.buildActivity(MelteLixMainActivity.class, start).setup();
        assertEquals("discovery", currentTab(controller.get()));
        // A new intent carrying key_current_tab switches the tab, while the next one without the
        // extra leaves the current tab unchanged.
        controller.newIntent(new Intent().putExtra("key_current_tab", "homepage"));
        assertEquals("homepage", currentTab(controller.get()));
        controller.newIntent(new Intent());
        assertEquals("homepage", currentTab(controller.get()));
    }

    @Test
    public void secondBackPressExitsTheApp() throws Exception {
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        main.onBackPressed();
        // The first back press only shows a toast asking for a second press.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        SecurityManager saved = System.getSecurityManager();
        final int[] exit = { -1 };
        // A temporary security manager records the exit status and turns System.exit into a
        // SecurityException, so the test sees the exit without the JVM stopping. checkPermission
        // is overridden to allow everything else, including restoring the saved manager later.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            main.onBackPressed();
        } catch (SecurityException expected) {
        } finally {
            // Restoring in finally keeps the replacement manager from leaking into later tests,
            // even when the second press does not exit.
            System.setSecurityManager(saved);
        }
        // Status 0 proves the second press called System.exit(0), while -1 would mean checkExit
        // never ran.
        assertEquals(0, exit[0]);
    }
}
