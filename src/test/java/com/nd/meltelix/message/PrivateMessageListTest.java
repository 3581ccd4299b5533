/*
 * Checks the message tab's conversation list against backend state. It covers order by newest
 * message, unread counts per row, a push that adds a new conversation, paging past the first page,
 * and the long-press menu for marking read and deleting. It also checks the same list on the
 * separate PrivateMessageMainActivity. Most tests seed messages, build the screen, act on a row
 * through its view, then check the texts shown and the backend's npush count for kind 5. One test
 * checks only the day labels of the ViewUtil date formatters.
 */
package com.nd.meltelix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PrivateMessageMainActivity;
import com.nd.meltelix.activity.PrivateMessageTalkActivity;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.PrivateMessageHomeItemView;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The conversation list of the message tab (and of the stand-alone screen doing the same job). */
public class PrivateMessageListTest extends MessageTestBase {

    @Test
    public void listShowsNewestConversationFirstAndATapOpensItsChatAsRead() throws Exception {
        long me = loginAs("13800000101", "secret1", "Alice");
        long bob = backend.addUser("13800000102", "secret2", "Bob");
        long carol = backend.addUser("13800000103", "secret3", "Carol");
        backend.sendMessage(bob, me, "hello from bob");
        backend.sendMessage(carol, me, "hi from carol");
        backend.sendMessage(carol, me, "carol again");

        MelteLixMainActivity main = mainOnTab("message");
        String shown = texts(main);
        // Each row shows its last message with the unread count on the next line: Carol sent two
        // messages, Bob one.
        assertTrue(shown, shown.contains("carol again\n2\n") && shown.contains("hello from bob\n1\n"));
        // Carol's last message is newer than Bob's, so her row comes first.
        assertTrue(shown, shown.indexOf("Carol") < shown.indexOf("Bob"));

        PrivateMessageHomeItemView carolRow = row(main, PrivateMessageHomeItemView.class, "Carol");
        carolRow.performClick();
        settle(1000);
        Activity talk = next(main);
        assertTrue(talk instanceof PrivateMessageTalkActivity);
        String chat = texts(talk);
        // The chat begins with the other user's name and lists her two messages oldest first.
        assertTrue(chat, chat.startsWith("Carol\n") && chat.indexOf("hi from carol") < chat.indexOf("carol again"));
        // Opening a chat clears only that conversation, so of the three unread messages, Bob's one
        // remains.
        assertEquals("Carol's two are read, Bob's one is not", 1, backend.npush(me, 5));
        // The row view kept from before the tap no longer shows its count.
        assertFalse(texts(carolRow), texts(carolRow).contains("carol again\n2"));
    }

    @Test
    public void aMessageFromANewUserComesOnTopAndTheOthersKeepTheirOrder() throws Exception {
        long me = loginAs("13800000141", "secret1", "Alice");
        long bob = backend.addUser("13800000142", "secret2", "Bob");
        long carol = backend.addUser("13800000143", "secret3", "Carol");
        long dave = backend.addUser("13800000144", "secret4", "Dave");
        backend.sendMessage(bob, me, "hello from bob");
        backend.sendMessage(carol, me, "hi from carol");
        MelteLixMainActivity main = mainOnTab("message");

        // This message is sent after the list has loaded, so only the push below can bring it onto
        // the screen.
        long id = backend.sendMessage(dave, me, "dave here");
        // The push payload names the sender and the new message's id; push delivers it through the
        // app's receiver and lets it settle.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":5,\"id\":" + dave + ",\"messageid\":" + id + "}");
        String shown = texts(main);
        // Dave's new conversation goes on top, while Carol stays above Bob as before.
        assertTrue(shown, shown.indexOf("Dave") < shown.indexOf("Carol") && shown.indexOf("Carol") < shown.indexOf("Bob"));
    }

    @Test
    public void conversationTimesCountTheDaysBack() {
        Calendar day = Calendar.getInstance();
        // Setting the time to noon fixes the clock text the elapsed formatter must show at 12:00.
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        day.add(Calendar.DAY_OF_MONTH, -2);
        // Two days back must read 前天, the day before yesterday.
        assertEquals("前天", ViewUtil.createDateTimeFormatter().format(day.getTimeInMillis()));
        day.add(Calendar.DAY_OF_MONTH, -1);
        long threeDaysBack = day.getTimeInMillis();
        // One more day back makes three days, which every formatter shows as 3天前.
        assertEquals("3天前", ViewUtil.createDateTimeFormatter().format(threeDaysBack));
        assertEquals("3天前", ViewUtil.createDateOnlyFormatter().format(threeDaysBack));
        assertEquals("3天前", ViewUtil.createTimeOnlyFormatter().format(threeDaysBack));
        // The elapsed formatter adds the time after two spaces, and noon is shown as 下午 12:00.
        assertEquals("3天前  下午 12:00", ViewUtil.createElapsedTimeFormatter().format(threeDaysBack));
    }

    @Test
    public void pullingUpShowsTheConversationsPastTheFirstPage() throws Exception {
        long me = loginAs("13800000131", "secret1", "Alice");
        for (int i = 1; i <= 25; i++) {
            // The phone numbers run from 13800001501 to 13800001525, one new sender for each
            // message, so there are 25 conversations.
            backend.sendMessage(backend.addUser(String.format("138000015%02d", i), "pw", "Friend" + i), me, "hello " + i);
        }
        MelteLixMainActivity main = mainOnTab("message");
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.iv);
        // pullUp asks the list for its next page; without it not every conversation would be in
        // the adapter.
        pullUp(list);
        settle(1500);
        Adapter rows = list.getRefreshableView().getAdapter();
        Set<String> shown = new HashSet<String>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Only PrivateMessageHomeMessage items carry a conversation's content, so other
            // adapter items are skipped.
            if (rows.getItem(i) instanceof PrivateMessageHomeMessage) {
                shown.add(((PrivateMessageHomeMessage) rows.getItem(i)).mContent);
            }
        }
        // All 25 messages must be in the adapter, which shows the next page was appended to the
        // first.
        for (int i = 1; i <= 25; i++) {
            assertTrue(shown.toString(), shown.contains("hello " + i));
        }
    }

    @Test
    public void longPressOffersMarkReadAndDelete() throws Exception {
        long me = loginAs("13800000111", "secret1", "Alice");
        long bob = backend.addUser("13800000112", "secret2", "Bob");
        long carol = backend.addUser("13800000113", "secret3", "Carol");
        backend.sendMessage(bob, me, "hello from bob");
        backend.sendMessage(carol, me, "hi from carol");
        MelteLixMainActivity main = mainOnTab("message");

        PrivateMessageHomeItemView bobRow = row(main, PrivateMessageHomeItemView.class, "Bob");
        bobRow.performLongClick();
        // A long press reveals the row's operation bar.
        assertTrue(bobRow.findViewById(R.id.rl_operation).isShown());
        bobRow.findViewById(R.id.tv_readed_btn).performClick();
        settle(1000);
        // Marking Bob's conversation read leaves Carol's one unread message on the server.
        assertEquals(1, backend.npush(me, 5));
        // The badge on Bob's row is GONE, not merely invisible.
        assertEquals(View.GONE, bobRow.findViewById(R.id.bv).getVisibility());

        PrivateMessageHomeItemView carolRow = row(main, PrivateMessageHomeItemView.class, "Carol");
        carolRow.performLongClick();
        carolRow.findViewById(R.id.tv_delete_btn).performClick();
        settle(1000);
        // Deleting removes Carol's row at once and her unread message with it, so the server count
        // drops to 0.
        assertFalse(texts(main).contains("Carol"));
        assertEquals(0, backend.npush(me, 5));
        // A newly built main screen reloads the list, which shows the delete was stored.
        String again = texts(mainOnTab("message"));
        assertTrue(again, again.contains("hello from bob") && !again.contains("Carol"));
    }

    @Test
    public void standAloneScreenListsTheSameConversations() throws Exception {
        long me = loginAs("13800000121", "secret1", "Alice");
        long bob = backend.addUser("13800000122", "secret2", "Bob");
        backend.sendMessage(bob, me, "hello from bob");
        backend.sendMail(me, "花园小助手", "欢迎");
        Activity screen = Robolectric.buildActivity(PrivateMessageMainActivity.class).setup().get();
        settle(2000);
        String shown = texts(screen);
        // The mail makes the notices row count 1, and Bob's row shows his name, his message and a
        // count of 1.
        assertTrue(shown, shown.contains("通知\n1\n") && shown.contains("Bob\n") && shown.contains("hello from bob\n1\n"));
    }
}
