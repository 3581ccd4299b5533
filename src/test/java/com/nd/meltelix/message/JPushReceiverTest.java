/*
 * Feeds the app's MelteLixJPushReceiver the broadcasts JPush would send: a registration id,
 * received notifications and opened notifications. It checks their effects: the id stored on the
 * backend, counts and a badge on the message tab, a reward toast, and the intent that reopens the
 * main screen on a given tab. Notification extras are JSON strings, and their type field selects
 * what the receiver does. push, mainOnTab, messageTabBadgeShown and all come from MessageTestBase.
 * tap calls onReceive directly and reads the start the application context recorded.
 */
package com.nd.meltelix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.receiver.MelteLixJPushReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Push notifications as JPush delivers them to the app's receiver. */
public class JPushReceiverTest extends MessageTestBase {

    @Test
    public void registrationIdIsBoundToTheSignedInUser() throws Exception {
        long me = loginAs("13800000501", "secret1", "Alice");
        Intent intent = new Intent(JPushInterface.ACTION_REGISTRATION_ID);
        intent.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-0501");
        // The receiver is called directly with the application as its context. The settle gives it
        // time to send the id for the signed-in user.
        new MelteLixJPushReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        settle(1000);
        assertEquals("reg-0501", backend.jpushId(me));
    }

    @Test
    public void deliveredNotificationsCountOnTheMessageTab() throws Exception {
        long me = loginAs("13800000511", "secret1", "Alice");
        long bob = backend.addUser("13800000512", "secret2", "Bob");
        MelteLixMainActivity main = mainOnTab("message");
        long id = backend.sendMessage(bob, me, "pushed hello");
        // The type 5 push names Bob's stored message by messageid, so his row shows that text with
        // an unread count of 1. The two type 2 pushes give the 2 under 赞.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":5,\"id\":" + bob + ",\"messageid\":" + id + "}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":1,\"id\":" + bob + ",\"to_tid\":1,\"count\":1}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":2,\"id\":" + bob + "}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":2,\"id\":" + bob + "}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":4,\"id\":" + bob + "}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":6}");
        String shown = texts(main);
        assertTrue(shown, shown.contains("评论\n1\n赞\n2\n通知\n1\n@我的\n1\n"));
        assertTrue(shown, shown.contains("Bob\n") && shown.contains("pushed hello\n1\n"));
        assertTrue(messageTabBadgeShown(main));
    }

    @Test
    public void pointsRewardShowsWhatWasGained() throws Exception {
        long me = loginAs("13800000521", "secret1", "Alice");
        mainOnTab("homepage");
        // A type 3 push carries the points, experience and honor gained. Each TextView of the
        // toast's own view is joined with a bar, so every asserted value must be one whole view
        // text.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                "{\"type\":3,\"id\":" + me + ",\"addpoint\":5,\"addexp\":3,\"addhonor\":1,\"honorname\":\"园艺新手\"}");
        StringBuilder reward = new StringBuilder();
        for (TextView view : all(ShadowToast.getLatestToast().getView(), TextView.class)) {
            reward.append(view.getText()).append('|');
        }
        assertTrue(reward.toString(), reward.toString().contains("+5|") && reward.toString().contains("+3|")
                && reward.toString().contains("园艺新手|"));
    }

    /** Taps a notification: the receiver gets JPush's opened broadcast and starts the screen it names. */
    private static Intent tap(String extra) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        Application app = RuntimeEnvironment.getApplication();
        new MelteLixJPushReceiver().onReceive(app, intent);
        // The receiver starts the screen from the application context, so the application's shadow
        // records the intent.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationsOpenTheMainScreenOnTheirTab() throws Exception {
        loginAs("13800000531", "secret1", "Alice");
        ActivityController<MelteLixMainActivity> main = Robolectric.buildActivity(MelteLixMainActivity.class).setup();
        settle(1000);

        // A type 4 notification names the message tab. newIntent delivers it to the running main
        // screen, which then shows the message page with 写私信.
        Intent opened = tap("{\"type\":4,\"id\":1}");
        assertEquals("message", opened.getStringExtra("key_current_tab"));
        main.newIntent(opened);
        settle(500);
        assertTrue(texts(main.get()), texts(main.get()).contains("写私信"));

        // A type 7 task notification names the homepage tab. The garden check passes when some
        // shown ViewPager's current page is titled 花园.
        opened = tap("{\"type\":7,\"tasktype\":1,\"taskdate\":\"2024-05-01\",\"plantid\":3}");
        assertEquals("homepage", opened.getStringExtra("key_current_tab"));
        main.newIntent(opened);
        settle(1500);
        boolean garden = false;
        for (ViewPager pager : all(main.get().getWindow().getDecorView(), ViewPager.class)) {
            garden |= pager.isShown() && "花园".equals(String.valueOf(pager.getAdapter().getPageTitle(pager.getCurrentItem())));
        }
        assertTrue(texts(main.get()), garden);

        // An extra that is not JSON still starts the main screen, but with no tab extra.
        opened = tap("not json");
        assertEquals(MelteLixMainActivity.class.getName(), opened.getComponent().getClassName());
        assertNull(opened.getStringExtra("key_current_tab"));
    }
}
