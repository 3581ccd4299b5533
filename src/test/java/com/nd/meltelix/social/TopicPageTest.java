/*
 * Opens a topic from the topics page of the discovery tab and checks the topic screen against the
 * test backend. It checks the screen's posts, its follow toggle and its participant list, with the
 * follow states shown by icon resource names. A second test opens the topic screen with an intent
 * that has no extras.
 */
package com.nd.meltelix.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.LabelCanYuActivity;
import com.nd.meltelix.activity.LabelDetailActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.view.LabelItemView;
import com.nd.meltelix.view.LabelTopView;
import com.nd.meltelix.view.UserListItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: a topic's page with its posts, following the topic, and its participants. */
public class TopicPageTest extends JobTestBase {

    @Test
    public void topicPageShowsItsPostsFollowsTheTopicAndListsParticipants() throws Exception {
        long me = loginAs("13800001311", "secret1", "小明");
        long red = backend.addUser("13800001312", "secret2", "小红");
        long gang = backend.addUser("13800001313", "secret3", "小刚");
        backend.follow(me, red);
        backend.follow(gang, me);
        // Two posts go under one topic and one under another. The topic page must show exactly the
        // first two and the count "(2)".
        backend.addPost(red, "多肉开花了", 0, "多肉");
        backend.addPost(gang, "多肉浇水心得", 0, "多肉");
        backend.addPost(red, "晒晒阳台", 0, "阳台花园");

        MelteLixMainActivity main = Screens.topicsTab();
        // The click goes to the row's rl_root child rather than to the row itself.
        Screens.row(main, LabelItemView.class, "多肉").findViewById(R.id.rl_root).performClick();
        LabelDetailActivity topic = Screens.next(main, LabelDetailActivity.class);
        String shown = texts(topic);
        assertTrue(shown, shown.contains("多肉开花了") && shown.contains("多肉浇水心得") && shown.contains("相关帖子 (2)"));
        assertFalse(shown, shown.contains("晒晒阳台"));

        // The topic's header view holds the follow toggle. The backend is checked by the topic id
        // that TopicsTabTest keeps for this topic.
        LabelTopView top = shown(topic.getWindow().getDecorView(), LabelTopView.class).get(0);
        top.findViewById(R.id.follow).performClick();
        settle(1000);
        assertEquals("已关注", Screens.label(top, R.id.follow));
        assertTrue(backend.followsLabel(me, TopicsTabTest.SUCCULENTS));
        top.findViewById(R.id.follow).performClick();
        settle(1000);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.followsLabel(me, TopicsTabTest.SUCCULENTS));

        Screens.text(topic, "参与过的人").performClick();
        LabelCanYuActivity people = Screens.next(topic, LabelCanYuActivity.class);
        // Both users posted under the topic. The logged-in user follows the first, so the row
        // shows the followed icon. The second follows the logged-in user but is not followed back,
        // so the row shows the add icon. Clicking that icon turns it into the mutual icon.
        UserListItemView redRow = Screens.row(people, UserListItemView.class, "小红");
        UserListItemView gangRow = Screens.row(people, UserListItemView.class, "小刚");
        assertEquals("icon_has_concern", Screens.icon(redRow, R.id.iv));
        assertEquals("icon_add_concern", Screens.icon(gangRow, R.id.iv));

        gangRow.findViewById(R.id.rl_iv).performClick();
        settle(1000);
        assertEquals("icon_mutual_concern", Screens.icon(gangRow, R.id.iv));
        assertTrue(backend.follows(me, gang));
    }

    @Test
    public void aTopicPageWithoutATopicSaysThereIsNoData() throws Exception {
        // The intent carries no topic, so the screen toasts that the data does not exist and shows
        // nothing but "...".
        Activity topic = Robolectric.buildActivity(LabelDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LabelDetailActivity.class)).setup().get();
        settle(1000);
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("...\n", texts(topic));
    }
}
