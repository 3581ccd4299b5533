/*
 * Drives a reply to someone's comment from start to finish under Robolectric. A seeded author's
 * post gets a comment from one logged-in user, and a second user then replies to it through the
 * post page's reply editor. The test checks the editor's screens, the backend's stored replies and
 * its push count. It then logs in as the post's author to see the reply, with the quoted
 * commenter, on the comment screen. openPost and send wrap the repeated waits for loaded text and
 * for a toast. The session is a single shared instance, so each new login follows a logout.
 */
package com.nd.meltelix.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommentActivity;
import com.nd.meltelix.activity.EditReplySomeoneCommentActivity;
import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginChecker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class ReplyTest extends PublishTestBase {

    /**
     * Opens the post's detail page with the post id as the post_id extra. It blocks until the
     * given text shows in its views, so rows loaded from the backend can be tapped or read, and it
     * fails the test if the text never appears.
     */
    private static SinglePostDetailActivity openPost(long tid, String shown) throws Exception {
        SinglePostDetailActivity page = Robolectric.buildActivity(SinglePostDetailActivity.class,
                new Intent().putExtra("post_id", tid)).setup().get();
        assertTrue(waitFor(() -> texts(page).contains(shown)));
        return page;
    }

    /**
     * Types the text into the editor, taps the title bar's right button and waits for exactly the
     * given toast. Resetting the toasts first keeps a toast from an earlier send from satisfying
     * this wait.
     */
    private static void send(EditReplySomeoneCommentActivity editor, String text, String told) throws Exception {
        ShadowToast.reset();
        ((EditText) editor.findViewById(R.id.et)).setText(text);
        editor.findViewById(R.id.h_title_right_area_1).performClick();
        assertTrue(waitFor(() -> told.equals(toast())));
    }

    @Test
    public void replyToACommentOnThePostPage() throws Exception {
        // The author is added straight to the backend without logging in, so the app only ever
        // runs as Bob and then Carol.
        long author = backend.addUser("13900000401", "pw", "Author");
        long tid = backend.addPost(author, "My lemon tree", 0);
        long bob = login("13800000061", "secret61", "Bob");
        // Bob's comment is the one Carol replies to, and the stored reply later points back at
        // Bob's uid.
        CommentTest.comment(openPost(tid, "My lemon tree"), "Does it fruit indoors?");
        UserSessionManager.INSTANCE.logout(true);
        login("13800000062", "secret62", "Carol");

        SinglePostDetailActivity page = openPost(tid, "Does it fruit indoors?");
        tap(page, "Bob");
        // Tapping Bob's name starts the reply editor for a result with request code 1002.
        // Robolectric only records that start, so the test builds the editor itself from the
        // captured intent.
        IntentForResult open = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1002, open.requestCode);
        EditReplySomeoneCommentActivity editor = Robolectric.buildActivity(EditReplySomeoneCommentActivity.class,
                open.intent).setup().get();
        assertTrue(texts(editor), texts(editor).startsWith("回复Bob"));

        // A blank reply is refused with a prompt toast, and the editor stays open for the real
        // text.
        send(editor, " ", "请输入回复内容");
        send(editor, "Mine did, after two years", "回复成功");
        assertTrue(editor.isFinishing());

        JSONArray replies = repliesOf(tid);
        // There are two entries, Bob's comment and Carol's reply, with the reply at index 0
        // because the list is newest first.
        assertEquals(2, replies.length());
        JSONObject reply = replies.getJSONObject(0);
        assertEquals("Mine did, after two years", reply.getString("content"));
        // The reply's to_reply.reply.uid ties it to Bob's comment.
        assertEquals(bob, reply.getJSONObject("to_reply").getJSONObject("reply").getLong("uid"));
        assertEquals(1, backend.npush(bob, 1));

        // the author's comments to me quote Bob's comment; Bob's name opens his homepage
        UserSessionManager.INSTANCE.logout(true);
        // Logs the author in directly with the md5 of the seeded password, then waits until the
        // session reports the author's id.
        LoginChecker.loginWithAccount(RuntimeEnvironment.getApplication(), "13900000401", AppUtils.md5("pw"), null);
        assertTrue(waitFor(() -> UserSessionManager.INSTANCE.getUserId() == author));
        CommentActivity toMe = Robolectric.buildActivity(CommentActivity.class).setup().get();
        assertTrue(waitFor(() -> texts(toMe).contains("Mine did, after two years")));
        // Takes the first shown TextView with the quote_nickname id. Its text "@Bob" is four
        // characters long, which is why the span search covers 0 to 4.
        TextView quoted = shown(toMe.getWindow().getDecorView(), TextView.class)
                .stream().filter(v -> v.getId() == R.id.quote_nickname).findFirst().get();
        assertEquals("@Bob", quoted.getText().toString());
        ((Spanned) quoted.getText()).getSpans(0, 4, ClickableSpan.class)[0].onClick(quoted);
        // The homepage intent is read from the application's shadow, not the page's, because the
        // span's click starts it there.
        Intent homepage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OtherHomepageActivityEx.class.getName(), homepage.getComponent().getClassName());
        assertEquals(bob, homepage.getLongExtra("user_id", 0));
    }
}
