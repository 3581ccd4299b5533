/*
 * Opens the hot, latest, question and hot waterfall post screens on the same backend data and
 * checks what each shows first. open builds a screen and finds the pull-to-refresh view in its
 * window. shown reads the Post items from that view's adapter, whatever list type the view wraps.
 */
package com.nd.meltelix.feed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nd.meltelix.activity.HotestPostListActivity;
import com.nd.meltelix.activity.HotestWaterfallPostListActivity;
import com.nd.meltelix.activity.LatestPostListActivity;
import com.nd.meltelix.activity.QAndAPostListActivity;
import com.nd.meltelix.data.structure.Post;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OlderPostListsTest extends FeedTestBase {

    private static PullToRefreshBase<?> open(Class<? extends Activity> screen) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        settle(1000);
        return find(activity.getWindow().getDecorView(), PullToRefreshBase.class);
    }

    private static List<Post> shown(PullToRefreshBase<?> view) {
        return items(((AbsListView) view.getRefreshableView()).getAdapter(), Post.class);
    }

    @Test
    public void hotLatestAndQuestionListsShowTheirPosts() throws Exception {
        long bob = backend.addUser("13800000061", "secret1", "bob");
        long carol = backend.addUser("13800000062", "secret2", "carol");
        signIn("13800000062", "secret2");
        // liked ends as the id of post 5, the only post praised. Post 2 is the only one created
        // with a third argument of 1, and the question list must show just that post.
        long liked = 0;
        for (int i = 1; i <= 22; i++) {
            long tid = backend.addPost(bob, "post " + i, i == 2 ? 1 : 0);
            liked = i == 5 ? tid : liked;
        }
        call("POST", "/praise_api/praise?tid=" + liked, carol, null);

        PullToRefreshBase<?> hot = open(HotestPostListActivity.class);
        assertEquals(20, shown(hot).size());
        // The single praise lifts post 5 to the top of the hot list, ahead of newer posts.
        assertEquals("post 5", shown(hot).get(0).getDescription());
        pullUp(hot);
        settle(1000);
        assertEquals(22, shown(hot).size());
        // The hot list pages like the feeds: 20 rows, then 22 after a pull-up, with post 1 last.
        assertEquals("post 1", shown(hot).get(21).getDescription());

        PullToRefreshBase<?> latest = open(LatestPostListActivity.class);
        assertEquals(20, shown(latest).size());
        // The latest list ignores praise and puts the newest post, 22, first.
        assertEquals("post 22", shown(latest).get(0).getDescription());

        List<Post> questions = shown(open(QAndAPostListActivity.class));
        assertEquals(1, questions.size());
        assertEquals("post 2", questions.get(0).getDescription());

        assertEquals("post 5", shown(open(HotestWaterfallPostListActivity.class)).get(0).getDescription());
    }
}
