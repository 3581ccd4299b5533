/*
 * Drives another user's homepage and the user's own homepage through Robolectric against the test
 * backend. Each test first seeds users, follows and posts. It then builds the screen and checks
 * both what the screen shows and what it changes on the backend. homepage builds any activity with
 * a "user_id" extra and waits for its loads, and count reads one counter label. The first two
 * tests use the newer homepage, the third uses the older one with its menu and follow button, and
 * the fourth uses the own-homepage screen, which gets no extra.
 */
package com.nd.meltelix.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.MyHomepageActivityEx;
import com.nd.meltelix.activity.OtherHomepageActivity;
import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.activity.UserCenterFansActivity;

import host.AppStart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: another user's homepage (OtherHomepageActivityEx; the older OtherHomepageActivity and MyHomepageActivityEx). */
public class OtherHomepageTest extends JobTestBase {

    /**
     * Passes the uid under "user_id" and runs the activity through setup (create, start, resume).
     * It then settles for 2500 ms so the asynchronous loads arrive before any assertion reads the
     * views.
     */
    private static <T extends Activity> T homepage(Class<T> type, long uid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("user_id", uid);
        T page = Robolectric.buildActivity(type, intent).setup().get();
        settle(2500);
        return page;
    }

    /**
     * Assumes the id names a TextView; any other view fails with a cast error, and a missing id
     * fails with a null pointer.
     */
    private static String count(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void anotherUsersPageShowsTheirCountsEarnsInvitePointsAndFollowsAndUnfollows() throws Exception {
        // The third user follows the second, and the second follows the logged-in user. With one
        // post, the second user's page must show 1 post, 1 followed and 1 fan.
        long me = loginAs("13800001351", "secret1", "小明");
        long red = backend.addUser("13800001352", "secret2", "小红");
        long gang = backend.addUser("13800001353", "secret3", "小刚");
        backend.follow(gang, red);
        backend.follow(red, me);
        backend.addPost(red, "多肉开花了", 0, "多肉");
        settle(1000);
        // The baseline is read after settling, so points earned by logging in are already counted;
        // opening another user's page must raise it.
        int points = backend.points(me);

        Activity page = homepage(OtherHomepageActivityEx.class, red);
        assertTrue(texts(page), texts(page).contains("小红\n"));
        assertEquals("1", count(page, R.id.ta_dynamic_count));
        assertEquals("1", count(page, R.id.ta_attention_count));
        assertEquals("1", count(page, R.id.ta_fan_count));
        assertTrue(backend.points(me) > points);
        TextView follow = (TextView) page.findViewById(R.id.follow_tv);
        assertEquals("关注TA", follow.getText().toString());

        // The first click follows: the toast and the button both read "已关注" and the backend
        // records the follow. The second click undoes all three.
        follow.performClick();
        settle(1000);
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", follow.getText().toString());
        assertTrue(backend.follows(me, red));
        follow.performClick();
        settle(1000);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals("关注TA", follow.getText().toString());
        assertFalse(backend.follows(me, red));

        // The follow was just undone, so only the third user is still a fan, and the list shows
        // that name under its title.
        page.findViewById(R.id.ta_fan).performClick();
        UserCenterFansActivity fans = Screens.next(page, UserCenterFansActivity.class);
        assertEquals("TA的粉丝\n小刚\n", texts(fans));
    }

    @Test
    public void myOwnPageHasNoFollowButtonAndEarnsNoInvitePoints() throws Exception {
        long me = loginAs("13800001354", "secret4", "小明");
        settle(1000);
        int points = backend.points(me);
        // On the logged-in user's own page, the follow and message buttons are gone and the points
        // stay unchanged, unlike on another user's page.
        Activity page = homepage(OtherHomepageActivityEx.class, me);
        assertTrue(texts(page), texts(page).contains("小明\n"));
        assertEquals(View.GONE, page.findViewById(R.id.follow_tv).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.message_tv).getVisibility());
        assertEquals(points, backend.points(me));
    }

    @Test
    public void olderHomepageUnfollowsAFollowedUserAndFollowsAgain() throws Exception {
        long me = loginAs("13800001355", "secret5", "小明");
        long red = backend.addUser("13800001356", "secret6", "小红");
        // The follow already exists, so the button starts with the "done" drawable and the first
        // click unfollows.
        backend.follow(me, red);

        Activity page = homepage(OtherHomepageActivity.class, red);
        View menu = page.findViewById(R.id.h_title_right_area_1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The title's right area opens a popup window. Its texts are gathered to check for the
        // blacklist entry and the hide-posts entry.
        menu.performClick();
        StringBuilder offered = new StringBuilder();
        AppStart.collectTexts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), offered);
        assertTrue(offered.toString(), offered.toString().contains("加入黑名单") && offered.toString().contains("屏蔽TA的动态"));
        View follow = page.findViewById(R.id.btn_follow);
        assertEquals(R.drawable.btn_attention_done, shadowOf(follow.getBackground()).getCreatedFromResId());
        follow.performClick();
        settle(1000);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.follows(me, red));
        follow.performClick();
        settle(1000);
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.follows(me, red));
    }

    @Test
    public void myOlderHomepageListsWhomIFollowAndMyFans() throws Exception {
        long me = loginAs("13800001357", "secret7", "小明");
        long red = backend.addUser("13800001358", "secret8", "小红");
        long gang = backend.addUser("13800001359", "secret9", "小刚");
        backend.follow(me, red);
        backend.follow(gang, me);

        // No "user_id" is passed, so this screen shows the logged-in user: both the followed user
        // and the fan must appear.
        Activity page = Robolectric.buildActivity(MyHomepageActivityEx.class).setup().get();
        settle(2500);
        String shown = texts(page);
        assertTrue(shown, shown.contains("小红\n") && shown.contains("小刚\n"));
    }
}
