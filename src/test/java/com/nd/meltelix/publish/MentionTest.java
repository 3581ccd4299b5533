/*
 * Robolectric tests of mentioning a user from the post editor. The @ button starts the contact
 * picker for a result. A user is chosen there either from the followed list, reached through its
 * letter index, or through a search bar that starts a separate search screen. The picker's result
 * is then handed back to the editor by hand. The editor shows @name and sends the mention wrapped
 * as <M id>, and the backend records a push to that user. The search test also checks that the
 * query is trimmed, that an empty query is refused and that the query is kept in the bar's
 * history.
 */
package com.nd.meltelix.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.ContactActivity;
import com.nd.meltelix.activity.ContactSearchActivity;
import com.nd.meltelix.activity.ContactSearchBarActivity;
import com.nd.meltelix.activity.EditPostActivity;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.view.EditPost;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class MentionTest extends PublishTestBase {

    /** The editor and the contact picker its "@" opens. */
    private static ContactActivity openContacts(EditPostActivity editor) throws Exception {
        editor.findViewById(R.id.at).performClick();
        IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        // The editor must start the picker for a result under request code 1017.
        assertEquals(1017, open.requestCode);
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, open.intent).setup().get();
        // More than one row means the followed users have loaded, not just the first row.
        assertTrue(waitFor(() -> ((ListView) contacts.findViewById(R.id.lvShow)).getCount() > 1));
        settle(200);
        return contacts;
    }

    /** Hands the picker's result back to the editor, as the system does when it closes. */
    private static void returnTo(EditPostActivity editor, ContactActivity contacts) throws Exception {
        // The picker must have finished, or it has no result to hand back.
        assertTrue(contacts.isFinishing());
        ShadowActivity shadow = shadowOf(contacts);
        // A new intent aimed at ContactActivity is passed as the request; only the result code and
        // data carry the pick.
        shadowOf(editor).receiveResult(new Intent(editor, ContactActivity.class), shadow.getResultCode(),
                shadow.getResultIntent());
        settle(100);
    }

    private static void touch(View view, int action, float y) {
        // One touch point at x 5 and the given y, with its down time and event time both set to
        // now, sent straight to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, y, 0));
    }

    @Test
    public void followedUserIsFoundByTheIndexAndMentioned() throws Exception {
        long uid = login("13800000031", "secret31", "Gardener");
        // One followed user per letter: for 'A' (65) the phone is 139000065 and the name is Aa.
        for (char c = 'A'; c <= 'Z'; c++) {
            backend.follow(uid, backend.addUser("1390000" + (int) c, "pw", c + "" + Character.toLowerCase(c)));
        }
        // Q's id is found by rebuilding its phone from the char code 81.
        long q = backend.userId("1390000" + (int) 'Q');
        long ming = backend.addUser("13900000999", "pw", "明明");
        backend.follow(uid, ming);
        // a user talked to lately, as the private chat keeps them
        ContactActivity.saveRecentContact(RuntimeEnvironment.getApplication(),
                new UserInfo(backend.user(q)));
        EditPostActivity editor = Robolectric.buildActivity(EditPostActivity.class).setup().get();
        ContactActivity contacts = openContacts(editor);
        ListView list = (ListView) contacts.findViewById(R.id.lvShow);
        assertEquals(28, list.getCount());
        // The recent contact comes first, then each letter heading with its user.
        assertTrue(texts(contacts), texts(contacts).contains("最近联系人\nQq\nA\nAa\nB\nBb\n"));

        // slide to "M" on the index: the list jumps to the first name under M, 明明 (MING MING)
        View index = contacts.findViewById(R.id.myView);
        // A y of 13.5/27 of the height is the middle of slot 13 (counting from 0) of 27 equal
        // slots, and the test expects that slot to be M.
        touch(index, MotionEvent.ACTION_DOWN, index.getHeight() * 13.5f / 27);
        settle(100);
        assertEquals("M", ((TextView) contacts.findViewById(R.id.tvLetter)).getText().toString());
        assertEquals(13, list.getFirstVisiblePosition());
        touch(index, MotionEvent.ACTION_UP, index.getHeight() * 13.5f / 27);
        // After the finger lifts, 1100 ms pass before the letter overlay is checked as hidden.
        settle(1100);
        assertEquals(View.GONE, contacts.findViewById(R.id.tvLetter).getVisibility());

        tap(contacts, "明明");
        returnTo(editor, contacts);
        ((EditText) editor.findViewById(R.id.et)).append(" look at my tulips");
        editor.findViewById(R.id.h_title_right_area_1).performClick();
        assertTrue(waitFor(() -> editor.isFinishing()));
        JSONObject post = postsOf(uid).getJSONObject(0);
        // The mention is sent as <M id>@name</M>, with the appended text after it.
        assertEquals("<M " + ming + ">@明明</M> look at my tulips", post.getString("content"));
        // The backend counts one push under 4 for the mentioned user.
        assertEquals(1, backend.npush(ming, 4));
    }

    @Test
    public void userFoundBySearchIsMentioned() throws Exception {
        login("13800000032", "secret32", "Seeker");
        long rose = backend.addUser("13900000101", "pw", "RoseLover");
        backend.addUser("13900000102", "pw", "Tulip");
        EditPostActivity editor = Robolectric.buildActivity(EditPostActivity.class).setup().get();
        editor.findViewById(R.id.at).performClick();
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        settle(300);

        // Tapping the title bar starts the search bar with a plain start, not for a result.
        contacts.findViewById(R.id.contact_title_bar).performClick();
        ContactSearchBarActivity bar = Robolectric.buildActivity(ContactSearchBarActivity.class,
                shadowOf(contacts).getNextStartedActivity()).setup().get();
        // With the box empty, the search is refused with a toast.
        bar.findViewById(R.id.search_icon).performClick();
        assertEquals("请输入搜索内容", toast());
        ((EditText) bar.findViewById(R.id.et)).setText(" rose ");
        bar.findViewById(R.id.search_icon).performClick();
        // A search finishes the bar and starts the results screen.
        assertTrue(bar.isFinishing());

        Intent next = shadowOf(bar).getNextStartedActivity();
        assertEquals("rose", next.getStringExtra("search_text"));
        ContactSearchActivity results = Robolectric.buildActivity(ContactSearchActivity.class, next).setup().get();
        assertTrue(waitFor(() -> find(results.getWindow().getDecorView(), "RoseLover") != null));
        // Only RoseLover matches, so the lower-case query is matched regardless of case, and Tulip
        // is left out.
        assertEquals(1, ((ListView) results.findViewById(R.id.lvShow)).getCount());
        tap(results, "RoseLover");
        // Tapping a result finishes the results screen, and the picker is expected to finish too.
        assertTrue(results.isFinishing());
        returnTo(editor, contacts);
        // The text box shows only @RoseLover, while getContentWithAt carries the <M id> tag.
        assertEquals("@RoseLover", ((EditText) editor.findViewById(R.id.et)).getText().toString());
        assertTrue(((EditPost) editor.findViewById(R.id.edit_post)).getContentWithAt().contains("<M " + rose + ">"));

        // the search is kept in the bar's history
        ContactSearchBarActivity again = Robolectric.buildActivity(ContactSearchBarActivity.class).setup().get();
        assertTrue(texts(again), texts(again).contains("rose"));
    }
}
