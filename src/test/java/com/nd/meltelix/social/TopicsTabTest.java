/*
 * Checks the topics page of the discovery tab for a logged-in user and for a guest. For the
 * logged-in user, only groups the user belongs to are listed, and a topic's follow button toggles
 * both its label and the backend state. A guest on the older screen sees no groups and gets a
 * login prompt instead of a follow.
 */
package com.nd.meltelix.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.GroupDetailActivity;
import com.nd.meltelix.activity.LabelActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.view.GroupItemView;
import com.nd.meltelix.view.LabelItemView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: topics and my groups on the discovery tab (LabelFragment; also in the older LabelActivity). */
public class TopicsTabTest extends JobTestBase {

    /** 多肉 in the backend's data.json. */
    static final long SUCCULENTS = 1;

    @Test
    public void topicsPageShowsMyGroupAndTheTopicsAndFollowsOne() throws Exception {
        long me = loginAs("13800001301", "secret1", "小明");
        long other = backend.addUser("13800001302", "secret2", "小红");
        backend.addPost(other, "多肉开花了", 0, "多肉");
        backend.addPost(me, "阳台一角", 0, "阳台花园");
        // Only the first group includes the logged-in user, so exactly one group row may show.
        backend.addGroup("花友会", me, other);
        backend.addGroup("别人的组", other);

        MelteLixMainActivity main = Screens.topicsTab();
        assertEquals(1, shown(main.getWindow().getDecorView(), GroupItemView.class).size());
        Screens.row(main, GroupItemView.class, "花友会");
        LabelItemView succulents = Screens.row(main, LabelItemView.class, "多肉");
        Screens.row(main, LabelItemView.class, "阳台花园");

        // The first click toasts "关注成功", sets the label to "已关注" and records the follow. The
        // second click returns the label to "+关注" and clears the follow.
        succulents.findViewById(R.id.follow).performClick();
        settle(1000);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", Screens.label(succulents, R.id.follow));
        assertTrue(backend.followsLabel(me, SUCCULENTS));

        succulents.findViewById(R.id.follow).performClick();
        settle(1000);
        assertEquals("+关注", Screens.label(succulents, R.id.follow));
        assertFalse(backend.followsLabel(me, SUCCULENTS));

        // Clicking the group row must start the group's detail screen.
        Screens.row(main, GroupItemView.class, "花友会").performClick();
        settle(300);
        Screens.next(main, GroupDetailActivity.class);
    }

    @Test
    public void aGuestSeesTheTopicsWithoutAGroupAndIsAskedToLogInToFollow() throws Exception {
        // No loginAs here, so the screen runs as a guest: the group exists but no group row is
        // shown.
        long other = backend.addUser("13800001303", "secret3", "小红");
        backend.addPost(other, "多肉开花了", 0, "多肉");
        backend.addGroup("花友会", other);

        LabelActivity topics = Robolectric.buildActivity(LabelActivity.class).setup().get();
        settle(2500);
        assertTrue(shown(topics.getWindow().getDecorView(), GroupItemView.class).isEmpty());
        LabelItemView succulents = Screens.row(topics, LabelItemView.class, "多肉");

        // A guest's follow click opens the login prompt dialog, and the button keeps "+关注".
        succulents.findViewById(R.id.follow).performClick();
        settle(1000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(topics.getString(R.string.confirm_go_login_now), shadowOf(dialog).getMessage().toString());
        assertEquals("+关注", Screens.label(succulents, R.id.follow));
        // The dialog is dismissed and the looper settled before the test ends.
        dialog.dismiss();
        settle(100);
    }
}
