/*
 * Drives the message tab's fixed rows against the test backend. Each test seeds users, posts,
 * comments, praises, mentions or mails, then builds the main screen on the message tab and checks
 * the count beside a row. It then opens the row through openRow and checks what the opened screen
 * lists and what the backend's npush count reads afterwards. openRow ties these steps together: it
 * taps the row, lets the load run, asserts the row's count is gone and builds the screen the tap
 * started. The last test works on the separate tabbed MessageActivity instead and marks everything
 * read from its title bar.
 */
package com.nd.meltelix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommentActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.MentionMeReplyActivity;
import com.nd.meltelix.activity.MessageActivity;
import com.nd.meltelix.activity.MessageBoxActivity;
import com.nd.meltelix.activity.NotifyActivity;
import com.nd.meltelix.activity.PraiseActivity;
import com.nd.meltelix.view.PrivateMessageFastenItemView;
import com.nd.meltelix.view.ReplyItemView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The rows of the message centre: comments, praises, notices and mentions to me, and marking all read. */
public class MessageCentreTest extends MessageTestBase {

    /** Taps the message tab's row with the label and builds the screen it opens. */
    private static Activity openRow(MelteLixMainActivity main, String label) throws Exception {
        // row returns the first shown row whose texts start with the label, so the label must be
        // the row's first line.
        PrivateMessageFastenItemView row = row(main, PrivateMessageFastenItemView.class, label);
        row.performClick();
        settle(1000);
        // texts gives one line per visible text, so a row reading only its label and a newline
        // proves the tap cleared the count line, for example the 2 in 评论\n2\n.
        assertEquals(label + "\n", texts(row));
        // The opened screen is built from the intent the main screen started, not from the row
        // itself.
        return next(main);
    }

    @Test
    public void commentsToMeOpenNewestFirstAndTheCountClears() throws Exception {
        long me = loginAs("13800000301", "secret1", "Alice");
        long bob = backend.addUser("13800000302", "secret2", "Bob");
        long tomato = backend.addPost(me, "my tomato", 0);
        long rose = backend.addPost(me, "my rose", 0);
        backend.comment(bob, tomato, "nice tomato");
        // The rose comment is added second, so it is the newer one and must be listed above the
        // tomato comment.
        backend.comment(bob, rose, "nice rose");
        MelteLixMainActivity main = mainOnTab("message");
        // The label is followed by its count on the next line: two comments, one on each post.
        assertTrue(texts(main), texts(main).contains("评论\n2\n"));
        Activity comments = openRow(main, "评论");
        String shown = texts(comments);
        assertTrue(shown, comments instanceof CommentActivity && shown.indexOf("nice rose") < shown.indexOf("nice tomato"));
        assertTrue(shown, shown.contains("Bob\n") && shown.contains("my rose\n"));
        // This count is read from the backend, so opening the list must have cleared it on the
        // server and not only on screen.
        assertEquals(0, backend.npush(me, 1));

        // shown here is the base helper method, not the String of the same name above; Java keeps
        // method and variable names apart.
        List<ReplyItemView> rows = shown(comments.getWindow().getDecorView(), ReplyItemView.class);
        assertEquals(2, rows.size());
        for (ReplyItemView comment : rows) {
            comment.performClick();
            // Tapping a comment opens a popup, and the latest popup the application recorded is
            // taken as that comment's menu.
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            // This menu item opens the reply editor, which next(comments) then builds.
            menu.getContentView().findViewById(R.id.take_pictures_immediately).performClick();
            Activity editor = next(comments);
            ((EditText) editor.findViewById(R.id.et)).setText("thanks, Bob");
            // The right title area sends the reply, so each pass of the loop writes one reply and
            // two are written in all.
            editor.findViewById(R.id.h_title_right_area_1).performClick();
            settle(1000);
        }
        // Bob gets one count per reply, so 2. Each post then holds Bob's comment plus Alice's
        // reply, so replys reads 2 on both.
        assertEquals(2, backend.npush(bob, 1));
        assertEquals(2, backend.post(tomato).getInt("replys"));
        assertEquals(2, backend.post(rose).getInt("replys"));
    }

    @Test
    public void readingTheCommentsAfterALoginThatEarnedPointsTurnsTheTabDotOff() throws Exception {
        long me = loginAs("13800000351", "secret1", "Alice");
        // The wait lets the login's points land on the backend before any comment is added, so the
        // premise in the test's name holds.
        assertTrue(waitFor(() -> backend.points(me) > 0));
        long bob = backend.addUser("13800000352", "secret2", "Bob");
        backend.comment(bob, backend.addPost(me, "my tomato", 0), "nice tomato");
        MelteLixMainActivity main = mainOnTab("message");
        assertTrue(messageTabBadgeShown(main));
        openRow(main, "评论");
        // The dot shows while the comment is unread and must be gone once the comments row has
        // been opened.
        assertFalse(messageTabBadgeShown(main));
    }

    @Test
    public void praisesToMeListThePraisedPosts() throws Exception {
        long me = loginAs("13800000311", "secret1", "Alice");
        long bob = backend.addUser("13800000312", "secret2", "Bob");
        long carol = backend.addUser("13800000313", "secret3", "Carol");
        backend.praise(bob, backend.addPost(me, "my tomato", 0));
        backend.praise(carol, backend.addPost(me, "my rose", 0));
        // Alice's own praise of another user's post must not count, so the row reads 2, not 3, and
        // the fern is never listed.
        backend.praise(me, backend.addPost(bob, "bob's fern", 0));
        MelteLixMainActivity main = mainOnTab("message");
        assertTrue(texts(main), texts(main).contains("赞\n2\n"));
        Activity praises = openRow(main, "赞");
        String shown = texts(praises);
        // Carol's praise of the rose came later, so the rose is listed first.
        assertTrue(shown, praises instanceof PraiseActivity && shown.indexOf("my rose") < shown.indexOf("my tomato"));
        assertFalse(shown, shown.contains("bob's fern"));
        assertEquals(0, backend.npush(me, 2));
    }

    @Test
    public void mentionsShowThePostsAndTheCommentsThatNameMe() throws Exception {
        long me = loginAs("13800000321", "secret1", "Alice");
        long bob = backend.addUser("13800000322", "secret2", "Bob");
        backend.addPost(bob, "look @Alice at this", 0);
        // One mention sits in a post and one in a comment, which makes the row's count of 2.
        backend.comment(bob, backend.addPost(bob, "bob's fern", 0), "what do you say @Alice");
        MelteLixMainActivity main = mainOnTab("message");
        assertTrue(texts(main), texts(main).contains("@我的\n2\n"));
        Activity mentions = openRow(main, "@我的");
        assertTrue(mentions instanceof MentionMeReplyActivity);
        assertTrue(texts(mentions), texts(mentions).contains("look @Alice at this"));
        // The right title area switches the list from posts that name me to comments that do;
        // afterwards only the comment's text shows.
        mentions.findViewById(R.id.right_title_rl).performClick();
        settle(1500);
        String shown = texts(mentions);
        assertTrue(shown, shown.contains("what do you say @Alice") && !shown.contains("look @Alice at this"));
        assertEquals(0, backend.npush(me, 4));
    }

    @Test
    public void noticesListNewestFirstAndOneCanBeDeleted() throws Exception {
        long me = loginAs("13800000331", "secret1", "Alice");
        backend.sendMail(me, "花园小助手", "欢迎来到花园");
        // The reminder is sent second, so it is the newest and must head the list.
        backend.sendMail(me, "花园小助手", "春季换盆提醒");
        MelteLixMainActivity main = mainOnTab("message");
        final Activity notices = openRow(main, "通知");
        String shown = texts(notices);
        assertTrue(shown, notices instanceof NotifyActivity && shown.indexOf("春季换盆提醒") < shown.indexOf("欢迎来到花园"));
        assertEquals(0, backend.npush(me, 6));

        // Because the list is newest first, the first shown 删除 label belongs to the top notice,
        // the reminder; the break stops any further deletes.
        for (TextView view : all(notices.getWindow().getDecorView(), TextView.class)) {
            if (view.isShown() && "删除".contentEquals(view.getText())) {
                view.performClick();
                break;
            }
        }
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitFor returns once the reminder leaves the screen; its result is not checked here, so
        // the assertions below check the outcome.
        waitFor(() -> !texts(notices).contains("春季换盆提醒"));
        assertEquals("删除通知成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(notices), texts(notices).contains("欢迎来到花园") && !texts(notices).contains("春季换盆提醒"));
        // A freshly built notice screen reloads from the backend, which proves the delete was
        // stored and not only dropped from the list.
        String again = texts(start(new android.content.Intent(notices, NotifyActivity.class)));
        assertTrue(again, again.contains("欢迎来到花园") && !again.contains("春季换盆提醒"));
        // The message box must show the sender and the remaining notice, but not the deleted one.
        String box = texts(start(new android.content.Intent(notices, MessageBoxActivity.class)));
        assertTrue(box, box.contains("花园小助手") && box.contains("欢迎来到花园") && !box.contains("春季换盆提醒"));
    }

    @Test
    public void markAllReadClearsThePrivateMessageCounts() throws Exception {
        long me = loginAs("13800000341", "secret1", "Alice");
        long bob = backend.addUser("13800000342", "secret2", "Bob");
        long carol = backend.addUser("13800000343", "secret3", "Carol");
        backend.sendMessage(bob, me, "hello from bob");
        backend.sendMessage(carol, me, "hi from carol");
        Activity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        settle(1500);
        ((ViewPager) centre.findViewById(R.id.pager)).setCurrentItem(4);
        // The pager was set to index 4, the fifth tab, which is 私信 in the tab order asserted
        // below.
        View tabs = centre.findViewById(R.id.pager_tabstrip);
        // The count is 2: one unread message from each sender.
        assertTrue(texts(tabs), texts(tabs).contains("私信\n2\n"));
        // The second right title area marks everything read.
        centre.findViewById(R.id.h_title_right_area_2).performClick();
        settle(1000);
        // With every count gone, only the five tab labels are left, one per line.
        assertEquals("赞\n评论\n回复\n通知\n私信\n", texts(tabs));
        String shown = texts(centre);
        // Bob's row keeps its last message but loses the count of 1 that would follow it.
        assertTrue(shown, shown.contains("hello from bob\n") && !shown.contains("hello from bob\n1"));
        assertEquals(0, backend.npush(me, 5));
    }
}
