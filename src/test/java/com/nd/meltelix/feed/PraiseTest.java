/*
 * Checks praising from two places. In the follow feed, the praise button under a followed user's
 * post toggles both the backend count and the shown number. On the detail screen, a comment can be
 * praised, and tapping the praise total opens the list of users who praised the post.
 */
package com.nd.meltelix.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PraiseListActivity;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.view.CommentItemView;
import com.nd.meltelix.view.PostItemBottom;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PraiseTest extends FeedTestBase {

    @Test
    public void praiseAndUnpraiseAPostFromTheFeed() throws Exception {
        long bob = backend.addUser("13800000091", "secret1", "bob");
        long me = loginAs("13800000092", "secret2", "alice");
        backend.follow(me, bob);
        long tid = backend.addPost(bob, "my tulips", 0);
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        settle(1000);
        View bottom = find(pager.getChildAt(1), PostItemBottom.class);
        TextView count = (TextView) bottom.findViewById(R.id.praise);

        // The first tap praises the post and the second undoes it, each checked on the backend and
        // on the shown count.
        bottom.findViewById(R.id.praise_container).performClick();
        settle(500);
        assertEquals(1, backend.post(tid).getInt("praises"));
        assertEquals("1", count.getText().toString());

        bottom.findViewById(R.id.praise_container).performClick();
        settle(500);
        assertEquals(0, backend.post(tid).getInt("praises"));
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void praiseACommentAndSeeWhoPraisedThePost() throws Exception {
        long bob = backend.addUser("13800000093", "secret3", "bob");
        long carol = backend.addUser("13800000094", "secret4", "carol");
        signIn("13800000094", "secret4");
        long tid = backend.addPost(bob, "my lilies", 0);
        call("POST", "/praise_api/praise?tid=" + tid, carol, null);
        call("POST", "/reply_api/comment?tid=" + tid, carol, "{\"content\":\"lovely\"}");
        long me = loginAs("13800000095", "secret5", "alice");
        // carol's and alice's praises give the post two, which the detail screen shows as its
        // total.
        call("POST", "/praise_api/praise?tid=" + tid, me, null);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), SinglePostDetailActivity.class).putExtra("post_id", tid);
        final SinglePostDetailActivity detail = Robolectric.buildActivity(SinglePostDetailActivity.class, open).setup().get();
        // Waits until the praise total is rendered rather than for a fixed delay.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(detail).contains("有2人觉得很赞");
            }
        });
        View comment = find(detail.getWindow().getDecorView(), CommentItemView.class);
        comment.findViewById(R.id.praise).performClick();
        settle(500);
        // Only one comment exists, so list entry 0 is that comment, and praised 1 confirms the tap
        // reached the backend for the signed-in user.
        JSONObject reply = new JSONObject(call("GET", "/reply_api/replylist?tid=" + tid, me, null))
                .getJSONArray("list").getJSONObject(0).getJSONObject("reply");
        assertEquals(1, reply.getInt("praised"));
        // The row's own count must also read 1 after the tap.
        assertEquals("1", ((TextView) comment.findViewById(R.id.praise)).getText().toString());

        // Tapping the total starts the praisers screen, which is then built from that intent.
        detail.findViewById(R.id.total).performClick();
        Intent praisers = shadowOf(detail).getNextStartedActivity();
        assertEquals(PraiseListActivity.class.getName(), praisers.getComponent().getClassName());
        PraiseListActivity list = Robolectric.buildActivity(PraiseListActivity.class, praisers).setup().get();
        settle(1000);
        // The whole screen text is its title followed by both praisers, alice first and carol
        // second.
        assertEquals("赞过的人\nalice\ncarol\n", texts(list));
    }
}
