/*
 * Opens a group from the topics tab and checks its page and its members list against a group of
 * two seeded members. 小刚 posts outside the group, so his post must stay off the page and he must
 * not appear among the members.
 */
package com.nd.meltelix.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.activity.GroupDetailActivity;
import com.nd.meltelix.activity.LabelCanYuActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.view.GroupItemView;
import com.nd.meltelix.view.UserListItemView;

import org.junit.Test;

/** Job: a group's page with its posts and its members (GroupDetailActivity). */
public class GroupPageTest extends JobTestBase {

    @Test
    public void myGroupsPageShowsTheGroupsPostsAndItsMembers() throws Exception {
        long me = loginAs("13800001331", "secret1", "小明");
        long red = backend.addUser("13800001332", "secret2", "小红");
        long gang = backend.addUser("13800001333", "secret3", "小刚");
        long group = backend.addGroup("花友会", me, red);
        backend.addGroupPost(red, group, "组里第一帖");
        backend.addGroupPost(me, group, "组里第二帖");
        backend.addPost(gang, "不在组里的帖子", 0);

        MelteLixMainActivity main = Screens.topicsTab();
        Screens.row(main, GroupItemView.class, "花友会").performClick();
        settle(300);
        GroupDetailActivity page = Screens.next(main, GroupDetailActivity.class);
        String shown = texts(page);
        assertTrue(shown, shown.startsWith("花友会\n") && shown.contains("组里第一帖") && shown.contains("组里第二帖"));
        assertFalse(shown, shown.contains("不在组里的帖子"));
        // The later post is shown first.
        assertTrue(shown, shown.indexOf("组里第二帖") < shown.indexOf("组里第一帖"));

        Screens.text(page, "参与过的人").performClick();
        LabelCanYuActivity members = Screens.next(page, LabelCanYuActivity.class);
        Screens.row(members, UserListItemView.class, "小明");
        Screens.row(members, UserListItemView.class, "小红");
        // There are exactly two member rows, so a post outside the group does not make its author
        // a member.
        assertEquals(2, shown(members.getWindow().getDecorView(), UserListItemView.class).size());
    }
}
