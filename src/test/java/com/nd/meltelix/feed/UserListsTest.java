/*
 * Drives the feed's per-user list screens under Robolectric against the test backend and checks
 * the text each screen shows. Each test seeds users, posts, favorites or followed labels. It then
 * opens the screen, either by tapping through the main activity or from an Intent built by hand.
 * After settling, it compares the screen's texts joined one per line, each ending in a newline.
 * The user logged in through loginAs is the one whose lists the screens show.
 */
package com.nd.meltelix.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabWidget;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.FavoritesActivity;
import com.nd.meltelix.activity.HomeMyConcernTopicActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.OperatingActivitysActivity;
import com.nd.meltelix.activity.PersistentDynamicPostListActivity;
import com.nd.meltelix.activity.PlantDiscussionBroadActivity;
import com.nd.meltelix.activity.RedeemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class UserListsTest extends FeedTestBase {

    @Test
    public void myPostsFromMine() throws Exception {
        // bob's post is the control case: it must not appear in the logged-in user's own list.
        long bob = backend.addUser("13800000121", "secret1", "bob");
        long me = loginAs("13800000122", "secret2", "alice");
        backend.addPost(bob, "not mine", 0);
        backend.addPost(me, "my first", 0);
        // The two own posts are added first then second, and the expected text lists the second
        // one first, so the list runs newest first.
        backend.addPost(me, "my second", 0);
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
        settle(500);
        main.findViewById(R.id.my_dynamic).performClick();
        // Under Robolectric the tap only records the started Intent, so the list activity has to
        // be built from that Intent here.
        Intent open = shadowOf(main).getNextStartedActivity();
        PersistentDynamicPostListActivity list = Robolectric.buildActivity(PersistentDynamicPostListActivity.class, open).setup().get();
        settle(1000);
        // Each own post renders as author, relative time, the delete action, the text and two
        // counters at 0; bob's post is absent.
        assertEquals("我的动态\nalice\n刚刚\n删除\nmy second\n0\n0\nalice\n刚刚\n删除\nmy first\n0\n0\n", texts(list));
    }

    @Test
    public void likedPosts() throws Exception {
        long bob = backend.addUser("13800000123", "secret3", "bob");
        long me = loginAs("13800000124", "secret4", "alice");
        long liked = backend.addPost(bob, "liked tulips", 0);
        backend.addPost(bob, "plain grass", 0);
        // Only the first of bob's two posts is favorited, so it must be the only row.
        backend.favorite(me, liked);
        // The screen takes its title and whose likes to list from these extras; the title passed
        // in comes back as the first line.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class)
                .putExtra("title_res_id", "喜欢").putExtra("user_id", me);
        FavoritesActivity list = Robolectric.buildActivity(FavoritesActivity.class, open).setup().get();
        settle(1000);
        // A post by another user shows the follow action where an own post shows delete.
        assertEquals("喜欢\nbob\n刚刚\n+关注\nliked tulips\n0\n0\n", texts(list));
    }

    @Test
    public void followedTopics() throws Exception {
        long me = loginAs("13800000125", "secret5", "alice");
        // Following goes straight through the label API for ids 1 and 3, not through the UI; the
        // screen must then list those labels.
        call("POST", "/label_api/label?id=1", me, null);
        call("POST", "/label_api/label?id=3", me, null);
        HomeMyConcernTopicActivity list = Robolectric.buildActivity(HomeMyConcernTopicActivity.class).setup().get();
        settle(1000);
        String shown = texts(list);
        // Only the first label after the title and one other contained label are checked, so the
        // order of later rows is left open.
        assertTrue(shown, shown.startsWith("我关注的话题\n阳台花园\n") && shown.contains("\n多肉\n"));
    }

    @Test
    public void boardActivityTopicsAndRedeemScreensOpen() throws Exception {
        // Each entry pairs an activity class name with the title it must show first, so one loop
        // can build activities of different types.
        String[][] screens = { { PlantDiscussionBroadActivity.class.getName(), "植物交流版" },
                { OperatingActivitysActivity.class.getName(), "活动话题" }, { RedeemActivity.class.getName(), "兑换" } };
        for (String[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(screen[0]);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            settle(300);
            // Only the title line is checked; the rest of each screen's content is not.
            assertTrue(texts(activity), texts(activity).startsWith(screen[1] + "\n"));
        }
    }
}
