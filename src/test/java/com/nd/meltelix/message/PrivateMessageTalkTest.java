/*
 * Drives the private chat screen. The chat is reached from the contact picker, from another user's
 * homepage and from a row in the message centre; the tests then send, page in older messages and
 * receive a push while the chat is open. Screens start each other through intents, so each test
 * builds the next screen with next or start. A picked contact's result is handed back to the main
 * screen by hand. The checks read the chat's texts, its adapter, toasts and the backend's npush
 * count for kind 5.
 */
package com.nd.meltelix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.MessageActivity;
import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.activity.PrivateMessageTalkActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.view.PrivateMessageHomeItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A chat: started from a contact or a homepage, sending, and a message pushed while it is open. */
public class PrivateMessageTalkTest extends MessageTestBase {

    @Test
    public void chatStartedFromAContactSendsAndTheOtherUserReceives() throws Exception {
        long me = loginAs("13800000201", "secret1", "Alice");
        long bob = backend.addUser("13800000202", "secret2", "Bob");
        backend.addUser("13800000203", "secret3", "Carol");
        backend.follow(me, bob);
        MelteLixMainActivity main = mainOnTab("message");
        // The first right title area starts the contact picker for a result.
        main.findViewById(R.id.h_title_right_area_1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        final Activity contacts = start(pick.intent);
        waitFor(() -> texts(contacts).contains("Bob"));
        row(contacts, com.nd.meltelix.view.UserItemContact.class, "Bob").performClick();
        // The picker and the main screen are built separately, so the picker's result code and
        // intent are passed to the main screen with receiveResult, after which the main screen
        // starts the chat.
        shadowOf(main).receiveResult(pick.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        Activity talk = next(main);
        assertTrue(texts(talk), talk instanceof PrivateMessageTalkActivity && texts(talk).startsWith("Bob\n"));

        EditText content = (EditText) talk.findViewById(R.id.content);
        // Input of only spaces must count as empty: nothing is sent and the hint toast shows.
        content.setText("   ");
        talk.findViewById(R.id.sender).performClick();
        settle(500);
        assertEquals(talk.getString(R.string.hint_please_input_private_message), ShadowToast.getTextOfLatestToast());
        content.setText("want some seeds?");
        talk.findViewById(R.id.sender).performClick();
        settle(1000);
        assertTrue(texts(talk), texts(talk).contains("want some seeds?"));
        // Sending a message clears the input box.
        assertEquals("", content.getText().toString());
        // The receiver gets one unread count on the server.
        assertEquals(1, backend.npush(bob, 5));
    }

    @Test
    public void homepageMessageButtonOpensTheChatWithThatUser() throws Exception {
        loginAs("13800000211", "secret1", "Alice");
        long bob = backend.addUser("13800000212", "secret2", "Bob");
        mainOnTab("homepage");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherHomepageActivityEx.class);
        intent.putExtra("user_id", bob);
        Activity homepage = start(intent);
        // Every shown 私信 label is tapped, with no break, so more than one intent may be started.
        for (TextView view : all(homepage.getWindow().getDecorView(), TextView.class)) {
            if (view.isShown() && "私信".contentEquals(view.getText())) {
                view.performClick();
            }
        }
        settle(500);
        Intent opened;
        // The empty loop skips started intents until it reaches the first one for the chat screen.
        while ((opened = shadowOf(homepage).getNextStartedActivity()) != null
                && !opened.getComponent().getClassName().equals(PrivateMessageTalkActivity.class.getName())) {
        }
        // The chat must be with the homepage's user, who is passed as a UserInfo extra.
        assertEquals(bob, ((UserInfo) opened.getParcelableExtra("key_talk_user")).getUserId());
    }

    @Test
    public void pullingDownLoadsTheOlderPage() throws Exception {
        long me = loginAs("13800000231", "secret1", "Alice");
        long bob = backend.addUser("13800000232", "secret2", "Bob");
        for (int i = 1; i <= 25; i++) {
            backend.sendMessage(i % 2 == 0 ? me : bob, i % 2 == 0 ? bob : me, "line " + (100 + i));
        }
        MelteLixMainActivity main = mainOnTab("message");
        row(main, PrivateMessageHomeItemView.class, "Bob").performClick();
        settle(1000);
        Activity talk = next(main);
        ListView list = ((PullToRefreshListView) talk.findViewById(R.id.iv)).getRefreshableView();
        assertEquals("header and the newest 20", 21, list.getAdapter().getCount() - 2);
        assertTrue(texts(talk), texts(talk).contains("line 125"));

        ((PullToRefreshListView) talk.findViewById(R.id.iv)).setRefreshing();
        // setRefreshing above starts the pull-down load of the older page, and this settle lets it
        // finish.
        settle(1500);
        // After the older page, the header and all 25 messages make 26.
        assertEquals(26, list.getAdapter().getCount() - 2);
        PrivateMessageTalkMessage first = (PrivateMessageTalkMessage) list.getAdapter().getItem(2);
        assertEquals("line 101", first.mContent);
    }

    @Test
    public void messagePushedIntoTheOpenChatShowsAndCountsAsRead() throws Exception {
        long me = loginAs("13800000221", "secret1", "Alice");
        long bob = backend.addUser("13800000222", "secret2", "Bob");
        backend.sendMessage(bob, me, "hello");
        // The main screen is built but left on the homepage, and the chat is opened from the
        // separate message centre.
        MelteLixMainActivity main = mainOnTab("homepage");
        Activity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        settle(1500);
        ((ViewPager) centre.findViewById(R.id.pager)).setCurrentItem(4);
        View tabs = centre.findViewById(R.id.pager_tabstrip);
        // With the pager on index 4, the private message tab shows Bob's one unread message.
        assertTrue(texts(tabs), texts(tabs).contains("私信\n1\n"));
        row(centre, PrivateMessageHomeItemView.class, "Bob").performClick();
        settle(1000);
        // next(main) still finds the chat that the centre's row started.
        Activity talk = next(main);
        // Opening the chat clears the private message count from the tab strip.
        assertEquals("赞\n评论\n回复\n通知\n私信\n", texts(tabs));

        long id = backend.sendMessage(bob, me, "are you there?");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":5,\"id\":" + bob + ",\"messageid\":" + id + "}");
        assertTrue(texts(talk), texts(talk).contains("are you there?"));
        // The pushed message shows in the open chat and counts as read both on the server and in
        // the tab strip.
        assertEquals("read on the server", 0, backend.npush(me, 5));
        assertEquals("read in the open chat", "赞\n评论\n回复\n通知\n私信\n", texts(tabs));
    }
}
