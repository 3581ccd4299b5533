/*
 * Covers the single post screen and the separate comment screen. postWithComments seeds a post by
 * bob that carol and bob praise, with a given number of comments alternating between the two. The
 * first test reaches the post through the discovery tab, then checks the header, praise total,
 * newest comments and the paging of older ones. The second pages the comment screen and praises
 * one comment, then uses the API to check that only that comment is marked praised for the viewer.
 */
package com.nd.meltelix.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PostCommentDetailActivity;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.view.CommentItemView;
import com.nd.meltelix.view.PostItemView2;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PostDetailTest extends FeedTestBase {

    private static long postWithComments(int comments) throws Exception {
        // Phone numbers are built from the comment count, so calls with different counts create
        // distinct users: 22 gives 13800000122 and 13800000222.
        long bob = backend.addUser("138000001" + comments, "secret1", "bob");
        long carol = backend.addUser("138000002" + comments, "secret2", "carol");
        signIn("138000001" + comments, "secret1");
        signIn("138000002" + comments, "secret2");
        long tid = backend.addPost(bob, "my roses", 0);
        call("POST", "/praise_api/praise?tid=" + tid, carol, null);
        call("POST", "/praise_api/praise?tid=" + tid, bob, null);
        for (int i = 1; i <= comments; i++) {
            // Odd comments come from bob and even ones from carol, so with 22 comments the newest,
            // 22, is carol's and 21 is bob's.
            call("POST", "/reply_api/comment?tid=" + tid, i % 2 == 0 ? carol : bob, "{\"content\":\"comment " + i + "\"}");
        }
        return tid;
    }

    @Test
    public void postOpensWithPraisersAndCommentsAndOlderCommentsComeOnPullUp() throws Exception {
        long tid = postWithComments(22);
        loginAs("13800000070", "secret0", "alice");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MelteLixMainActivity.class)
                .putExtra("key_current_tab", "discovery");
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class, intent).setup().get();
        settle(1000);
        // Clicking the post item on the discovery tab must start an intent carrying the seeded
        // post id as post_id.
        find(main.getWindow().getDecorView(), PostItemView2.class).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(tid, open.getLongExtra("post_id", 0));

        final SinglePostDetailActivity detail = Robolectric.buildActivity(SinglePostDetailActivity.class, open).setup().get();
        // Polls until comment 21 is rendered instead of settling for a fixed time, because the
        // detail content arrives after setup.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(detail).contains("comment 21");
            }
        });
        String shown = texts(detail);
        // Expected top of the screen: author, time, follow button, text and the praise total of 2,
        // followed by comments newest first.
        assertTrue(shown, shown.contains("bob\n刚刚\n+关注\nmy roses\n有2人觉得很赞\ncarol\n刚刚\n0\ncomment 22\nbob\n刚刚\n0\ncomment 21\n"));
        PullToRefreshListView list = (PullToRefreshListView) detail.findViewById(R.id.listview);
        String rows = rowTexts(list.getRefreshableView());
        // The first page runs from comment 22 down to 3, which is 20 rows, so comment 2 must be
        // missing.
        assertTrue(rows, rows.contains("comment 3\n") && !rows.contains("comment 2\n"));

        pullUp(list);
        settle(1000);
        rows = rowTexts(list.getRefreshableView());
        // Pulling up appends the last two, 2 and then 1, at the end of the list.
        assertTrue(rows, rows.contains("comment 3\n") && rows.endsWith("comment 2\nbob\n刚刚\n0\ncomment 1\n"));
    }

    @Test
    public void olderCommentScreenPagesTheCommentsAndPraisesOne() throws Exception {
        long tid = postWithComments(21);
        long me = loginAs("13800000069", "secret9", "alice");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostCommentDetailActivity.class).putExtra("post_id", tid);
        PostCommentDetailActivity comments = Robolectric.buildActivity(PostCommentDetailActivity.class, open).setup().get();
        settle(1000);
        PullToRefreshExpandableListView list = (PullToRefreshExpandableListView) comments.findViewById(R.id.expand_lv);
        ExpandableListView inner = list.getRefreshableView();
        // The comment screen starts with its headers, followed by the newest comment, 21, from
        // bob.
        assertTrue(texts(comments).startsWith("评论\n写评论\n最新评论\nbob\n刚刚\n0\ncomment 21\n"));
        // Group 0 holds the comments, and its first page shows 20 of the 21.
        assertEquals(20, inner.getExpandableListAdapter().getChildrenCount(0));

        pullUp(list);
        settle(1000);
        assertEquals(21, inner.getExpandableListAdapter().getChildrenCount(0));

        View row = find(comments.getWindow().getDecorView(), CommentItemView.class);
        row.findViewById(R.id.praise).performClick();
        settle(500);
        assertEquals("1", ((TextView) row.findViewById(R.id.praise)).getText().toString());
        String content = ((TextView) row.findViewById(R.id.content)).getText().toString();
        // page_size=50 fetches all 21 replies in one call, so each one can be checked.
        JSONArray replies = new JSONObject(call("GET", "/reply_api/replylist?page_size=50&tid=" + tid, me, null)).getJSONArray("list");
        assertEquals(21, replies.length());
        for (int i = 0; i < replies.length(); i++) {
            JSONObject reply = replies.getJSONObject(i).getJSONObject("reply");
            // Only the reply whose content matches the tapped row may have praised 1, and all
            // others must have 0. The content is the assertion message, so a failure names the
            // reply.
            assertEquals(reply.getString("content"), content.equals(reply.getString("content")) ? 1 : 0, reply.getInt("praised"));
        }
    }
}
