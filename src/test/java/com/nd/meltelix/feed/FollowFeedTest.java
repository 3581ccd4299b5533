/*
 * Checks the follow tab of the main screen. A user who follows one of two other users sees only
 * that user's posts, newest first. The first page holds 20 posts, and the remaining two load when
 * the list is pulled up.
 */
package com.nd.meltelix.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.data.structure.Post;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FollowFeedTest extends FeedTestBase {

    @Test
    public void followTabShowsFollowedUsersPostsAndPagesOnPullUp() throws Exception {
        long me = loginAs("13800000011", "secret1", "alice");
        long bob = backend.addUser("13800000012", "secret2", "bob");
        long carol = backend.addUser("13800000013", "secret3", "carol");
        backend.follow(me, bob);
        backend.addPost(carol, "carol is not followed", 0);
        // 22 posts by bob give one full page of 20 plus a second page of 2, and carol's single
        // post must not appear on either page.
        for (int i = 1; i <= 22; i++) {
            backend.addPost(bob, "bob post " + i, 0);
        }
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // Pager page 1 is the follow feed, which is why its list is looked up under child 1 below.
        pager.setCurrentItem(1);
        settle(1500);
        PullToRefreshListView view = (PullToRefreshListView) pager.getChildAt(1).findViewById(R.id.iv);
        ListView list = view.getRefreshableView();
        List<Post> shown = items(list.getAdapter(), Post.class);
        assertEquals(20, shown.size());
        // Newest first, so the last post created, number 22, heads the first page.
        assertEquals("bob post 22", shown.get(0).getDescription());

        pullUp(view);
        settle(1500);
        shown = items(list.getAdapter(), Post.class);
        assertEquals(22, shown.size());
        // After paging, index 21 (the 22nd row) holds the oldest post, which shows the second page
        // is appended after the first in order.
        assertEquals("bob post 1", shown.get(21).getDescription());
        for (Post post : shown) {
            assertEquals(bob, post.getPosterUid());
        }
    }
}
