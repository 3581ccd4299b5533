/*
 * Goes from the message centre's private message page to the user picker, which first lists only
 * the users following me. It then searches by part of a nickname and opens a chat with the user
 * found. Blank input must be refused with a hint before any result screen starts.
 */
package com.nd.meltelix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.MessageActivity;
import com.nd.meltelix.activity.PrivateMessageTalkActivity;
import com.nd.meltelix.activity.PrivateMessageUserSearchResultActivity;
import com.nd.meltelix.view.UserSearchItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Finding a user to write to from the message centre: my fans, a search by nickname, then the chat. */
public class PrivateMessageUserSearchTest extends MessageTestBase {

    @Test
    public void searchByNicknameOpensTheChatWithTheUserFound() throws Exception {
        long me = loginAs("13800000401", "secret1", "Alice");
        // Bob and Carol follow Alice and Dave does not, so Dave must be missing from the fan list.
        backend.follow(backend.addUser("13800000402", "secret2", "Bob"), me);
        backend.follow(backend.addUser("13800000403", "secret3", "Carol"), me);
        backend.addUser("13800000404", "secret4", "Dave");
        MelteLixMainActivity main = mainOnTab("homepage");
        Activity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        settle(1000);
        ((ViewPager) centre.findViewById(R.id.pager)).setCurrentItem(4);
        centre.findViewById(R.id.h_title_right_area_1).performClick();
        Activity search = next(centre);
        String fans = texts(search);
        assertTrue(fans, fans.contains("Bob\n") && fans.contains("Carol\n") && !fans.contains("Dave"));

        EditText name = (EditText) search.findViewById(R.id.content);
        name.setText("  ");
        // A search action with only spaces shows the hint toast instead of starting a search.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.hint_please_input_receiver_nickname), ShadowToast.getTextOfLatestToast());
        // The partial nickname Car must find Carol and not Bob.
        name.setText("Car");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = next(search);
        assertTrue(result instanceof PrivateMessageUserSearchResultActivity);
        String found = texts(result);
        assertTrue(found, found.contains("Carol\n") && !found.contains("Bob"));

        row(result, UserSearchItemView.class, "Carol").performClick();
        settle(500);
        // The chat started from the result row is found through next on the main screen.
        Activity talk = next(main);
        assertTrue(talk instanceof PrivateMessageTalkActivity);
        assertTrue(texts(talk), texts(talk).startsWith("Carol\n"));
    }
}
