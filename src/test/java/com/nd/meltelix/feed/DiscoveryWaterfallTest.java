/*
 * Checks both discovery lists, hot and latest, in their first page and after a pull up loads more.
 * Twenty-two posts by one user are seeded, and another client praises the fifth through the REST
 * API. The main screen opens straight on the discovery tab. A push registration event received
 * between the latest list's pages must not change how that list continues.
 */
package com.nd.meltelix.feed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Adapter;

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.receiver.MelteLixJPushReceiver;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DiscoveryWaterfallTest extends FeedTestBase {

    @Test
    public void hotComeMostPraisedFirstLatestNewestFirstAndBothPageOnPullUp() throws Exception {
        long bob = backend.addUser("13800000021", "secret2", "bob");
        long carol = backend.addUser("13800000022", "secret3", "carol");
        // The praise call needs a token, so carol signs in as a separate client first.
        signIn("13800000022", "secret3");
        long liked = 0;
        for (int i = 1; i <= 22; i++) {
            long tid = backend.addPost(bob, "post " + i, 0);
            // Remembers the tid of post 5, the only post that gets a praise.
            liked = i == 5 ? tid : liked;
        }
        call("POST", "/praise_api/praise?tid=" + liked, carol, null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MelteLixMainActivity.class)
                .putExtra("key_current_tab", "discovery");
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class, intent).setup().get();
        settle(1500);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        PullToRefreshStaggeredGridView hot = (PullToRefreshStaggeredGridView) pager.getChildAt(0).findViewById(R.id.sgv);
        Adapter adapter = hot.getRefreshableView().getAdapter();
        List<Post> shown = items(adapter, Post.class);
        // The first page holds 20 of the 22 posts.
        assertEquals(20, shown.size());
        // Post 5, with one praise, leads the hot list. The rest follow newest first, so post 22
        // comes next.
        assertEquals("post 5", shown.get(0).getDescription());
        assertEquals("post 22", shown.get(1).getDescription());
        pullUp(hot);
        settle(1000);
        shown = items(adapter, Post.class);
        // Pulling up adds the remaining two posts, so post 1, the oldest, ends the list at index
        // 21.
        assertEquals(22, shown.size());
        assertEquals("post 1", shown.get(21).getDescription());

        pager.setCurrentItem(1);
        settle(500);
        PullToRefreshStaggeredGridView latest = (PullToRefreshStaggeredGridView) pager.getChildAt(1).findViewById(R.id.sgv);
        adapter = latest.getRefreshableView().getAdapter();
        shown = items(adapter, Post.class);
        assertEquals(20, shown.size());
        assertEquals("post 22", shown.get(0).getDescription());
        // The latest list is newest first, so post N sits at index 22 minus N: post 22 at 0 and
        // post 5 at 17, whatever its praise.
        assertEquals("post 5", shown.get(17).getDescription());
        // a push registration id that arrives meanwhile leaves the lists' paging alone
        new MelteLixJPushReceiver().onReceive(main, new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-0022"));
        settle(300);
        pullUp(latest);
        settle(1000);
        shown = items(adapter, Post.class);
        // The second page must still add exactly the two missing posts after the push event, with
        // none repeated or skipped.
        assertEquals(22, shown.size());
        assertEquals("post 1", shown.get(21).getDescription());
    }
}
