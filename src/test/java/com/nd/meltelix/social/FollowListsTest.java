/*
 * Checks the following and fans lists against follow links seeded on the backend, where the
 * logged-in user follows one user and is followed by another. The newer lists open from the mine
 * tab; the older ones are built directly and take the follow state back from a homepage opened for
 * a result. Each row's follow icon is read by its drawable name and compared after every tap with
 * what the backend records.
 */
package com.nd.meltelix.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.FansActivity;
import com.nd.meltelix.activity.FollowActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.activity.UserCenterFansActivity;
import com.nd.meltelix.activity.UserCenterFollowActivity;
import com.nd.meltelix.view.UserListItemView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: follow and unfollow a user; the following and fans lists (and the older FollowActivity, FansActivity). */
public class FollowListsTest extends JobTestBase {

    @Test
    public void mineOpensMyFollowingAndFansAndAFanIsFollowedBackAndUnfollowed() throws Exception {
        long me = loginAs("13800001341", "secret1", "小明");
        long red = backend.addUser("13800001342", "secret2", "小红");
        long gang = backend.addUser("13800001343", "secret3", "小刚");
        // follow(a, b) makes a follow b, so 小红 is in my following list and 小刚 is among my fans.
        backend.follow(me, red);
        backend.follow(gang, me);

        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(500);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine");
        settle(1500);
        main.findViewById(R.id.my_attention).performClick();
        UserCenterFollowActivity following = Screens.next(main, UserCenterFollowActivity.class);
        // The list holds only the title and 小红.
        assertEquals("我的关注\n小红\n", texts(following));
        assertEquals("icon_has_concern", Screens.icon(Screens.row(following, UserListItemView.class, "小红"), R.id.iv));

        main.findViewById(R.id.my_fan).performClick();
        UserCenterFansActivity fans = Screens.next(main, UserCenterFansActivity.class);
        assertEquals("我的粉丝\n小刚\n", texts(fans));
        UserListItemView fan = Screens.row(fans, UserListItemView.class, "小刚");
        assertEquals("icon_add_concern", Screens.icon(fan, R.id.iv));
        fan.findViewById(R.id.rl_iv).performClick();
        settle(1000);
        assertEquals("icon_mutual_concern", Screens.icon(fan, R.id.iv));
        assertTrue(backend.follows(me, gang));
        fan.findViewById(R.id.rl_iv).performClick();
        settle(1000);
        assertEquals("icon_add_concern", Screens.icon(fan, R.id.iv));
        assertFalse(backend.follows(me, gang));
    }

    @Test
    public void olderListsShowMineAndTakeTheFollowStateBackFromAHomepage() throws Exception {
        long me = loginAs("13800001344", "secret4", "小明");
        long red = backend.addUser("13800001345", "secret5", "小红");
        long gang = backend.addUser("13800001346", "secret6", "小刚");
        backend.follow(me, red);
        backend.follow(gang, me);

        Activity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        settle(1500);
        // The older fans list has no title text, so only 小刚 shows.
        assertEquals("小刚\n", texts(fans));

        Activity following = Robolectric.buildActivity(FollowActivity.class).setup().get();
        settle(1500);
        UserListItemView row = Screens.row(following, UserListItemView.class, "小红");
        row.performClick();
        // The row opens the homepage for a result, so its intent is taken from the for-result
        // record.
        Intent open = shadowOf(following).getNextStartedActivityForResult().intent;
        Activity homepage = Robolectric.buildActivity(OtherHomepageActivityEx.class, open).setup().get();
        settle(2000);
        homepage.findViewById(R.id.follow_tv).performClick();
        settle(1000);
        assertFalse(backend.follows(me, red));
        // Handing the homepage's result back to the list is what redraws the row with the new
        // follow state.
        shadowOf(following).receiveResult(open, shadowOf(homepage).getResultCode(), shadowOf(homepage).getResultIntent());
        settle(100);
        assertEquals("icon_add_concern", Screens.icon(Screens.row(following, UserListItemView.class, "小红"), R.id.iv));
    }
}
