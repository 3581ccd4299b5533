/*
 * Robolectric tests of commenting from a post list row and from a post's own page. The comment
 * helper taps the first comment button on a screen and builds the comment editor from the intent
 * that button started. It types and sends, then waits until either the editor finishes or the
 * empty-content toast shows. Only a finished editor's result is handed back to the screen, so a
 * refused comment leaves the editor open for the caller to close. The tests check the replies the
 * backend stores, a push to the author and what each screen shows.
 */
package com.nd.meltelix.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.EditCommentActivity;
import com.nd.meltelix.activity.PersistentDynamicPostListActivity;
import com.nd.meltelix.activity.SinglePostDetailActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class CommentTest extends PublishTestBase {

    /** Taps the comment button of the screen's first post and writes the comment in the editor it opens. */
    static EditCommentActivity comment(Activity screen, String text) throws Exception {
        // Clears earlier toasts so the wait below only sees one raised by this send.
        ShadowToast.reset();
        // findViewById returns the first matching view, which makes this the first post's button.
        screen.findViewById(R.id.comment_container).performClick();
        IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(EditCommentActivity.class.getName(), open.intent.getComponent().getClassName());
        EditCommentActivity editor = Robolectric.buildActivity(EditCommentActivity.class, open.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et)).setText(text);
        editor.findViewById(R.id.h_title_right_area_1).performClick();
        // Either outcome ends the wait: a sent comment finishes the editor, a refused one shows
        // the toast.
        waitFor(() -> editor.isFinishing() || "请输入评论内容".equals(toast()));
        if (editor.isFinishing()) {
            ShadowActivity shadow = shadowOf(editor);
            shadowOf(screen).receiveResult(open.intent, shadow.getResultCode(), shadow.getResultIntent());
        }
        // Returned so a caller can close an editor that refused the comment.
        return editor;
    }

    @Test
    public void commentOnAPostRowCountsOnTheRow() throws Exception {
        long author = backend.addUser("13900000301", "pw", "Author");
        long tid = backend.addPost(author, "First sprouts of basil", 0);
        login("13800000051", "secret51", "Reader");
        // The list shows the author's posts, chosen by user_id.
        PersistentDynamicPostListActivity list = Robolectric.buildActivity(PersistentDynamicPostListActivity.class,
                new Intent().putExtra("title_res_id", "动态").putExtra("user_id", author)).setup().get();
        assertTrue(waitFor(() -> texts(list).contains("First sprouts of basil")));

        // Two spaces count as empty, so the toast shows and nothing is stored.
        EditCommentActivity empty = comment(list, "  ");
        assertEquals("请输入评论内容", toast());
        assertEquals(0, repliesOf(tid).length());
        // The refused editor never finishes on its own, so it is closed here.
        empty.finish();

        comment(list, "They look healthy!");
        JSONArray replies = repliesOf(tid);
        assertEquals(1, replies.length());
        assertEquals("They look healthy!", replies.getJSONObject(0).getString("content"));
        // The backend counts one push under 1 for the post's author.
        assertEquals(1, backend.npush(author, 1));
        settle(100);
        // The row's counter shows 1 once the result has been handed back to the list.
        assertEquals("1", ((TextView) list.findViewById(R.id.comment)).getText().toString());
    }

    @Test
    public void commentOnThePostPageAppearsUnderThePost() throws Exception {
        long author = backend.addUser("13900000302", "pw", "Grower");
        long tid = backend.addPost(author, "Orchid in bloom", 0);
        login("13800000052", "secret52", "Visitor");
        SinglePostDetailActivity page = Robolectric.buildActivity(SinglePostDetailActivity.class,
                new Intent().putExtra("post_id", tid)).setup().get();
        assertTrue(waitFor(() -> texts(page).contains("Orchid in bloom")));

        comment(page, "What a colour");
        comment(page, "Which variety is it?");

        // Waiting for the second comment to show makes sure both have been loaded.
        assertTrue(waitFor(() -> texts(page).contains("Which variety is it?")));
        String shown = texts(page);
        // Newer comments come first, so the second one appears earlier in the page text.
        assertTrue(shown, shown.indexOf("Which variety is it?") < shown.indexOf("What a colour"));
        assertEquals(2, repliesOf(tid).length());
    }
}
