/*
 * Runs the owner's side of enrolment in three stages: seed three enrolees and have one finish his
 * order from his own detail, switch to the owner to read and change the enrolment list, then
 * switch to a removed enrolee. Sessions change by logging out and logging in as another seeded
 * user, and each screen is opened after the switch so that it loads for that user. Rows are found
 * by the nickname shown in them, and their state is read from the status text.
 */
package com.nd.meltelix.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.FreeShareEnrollListActivity;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.view.EnrollItemView;

import org.junit.Test;

/** The enrolment list of a share: enrolled and finished orders; the owner removes an enrolee, who then sees it. */
public class FreeShareEnrollListTest extends ShareTestBase {

    /** The row of the enrolee with this nickname. */
    private static EnrollItemView row(FreeShareEnrollListActivity list, String nickname) {
        // Only rows the list has laid out are children, so a nickname scrolled out of view is
        // reported as missing.
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            if (child instanceof EnrollItemView
                    && nickname.equals(((TextView) child.findViewById(R.id.tv_name)).getText().toString())) {
                return (EnrollItemView) child;
            }
        }
        throw new AssertionError("no row of " + nickname);
    }

    private static String status(EnrollItemView row) {
        return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void ownerSeesFinishedOrdersAndRemovesAnEnroleeWhoThenSeesTheRemoval() throws Exception {
        long alice = backend.addUser("13800000051", "pw1", "Alice");
        long bob = backend.addUser("13800000052", "pw2", "Bob");
        long carol = backend.addUser("13800000053", "pw3", "Carol");
        long share = backend.addShare(alice, "多肉一盆", "送多肉，自取", 3, 1);
        long dave = backend.addUser("13800000054", "pw4", "Dave");
        backend.enrol(bob, share);
        backend.enrol(carol, share);
        backend.enrol(dave, share);
        // Dave confirms receipt through his own detail, so his row later reads as a finished share
        // rather than a removable one.
        loginAs("13800000054", "pw4", "Dave");
        SinglePostDetailActivity davesDetail = detail(share);
        tapForPopup(davesDetail.findViewById(R.id.tv_apply));
        tapInPopup(R.id.tv_right);
        settle(800);
        // Alice's list must be read in her own session, so Dave's is ended first.
        UserSessionManager.INSTANCE.logout(true);
        loginAs("13800000051", "pw1", "Alice");

        SinglePostDetailActivity detail = detail(share);
        detail.findViewById(R.id.tv_enroll).performClick();
        FreeShareEnrollListActivity list = next(detail, FreeShareEnrollListActivity.class);
        assertEquals("移除", status(row(list, "Bob")));
        assertEquals("移除", status(row(list, "Carol")));
        assertEquals("完成分享", status(row(list, "Dave")));
        String time = ((TextView) row(list, "Bob").findViewById(R.id.tv_time)).getText().toString();
        assertFalse(time, time.startsWith("70") || time.equals("-"));

        // The owner's status cell for an enrolee opens a confirmation popup with cancel and
        // confirm; confirm is the right-hand button.
        tapForPopup(row(list, "Bob").findViewById(R.id.rl_status));
        assertEquals(list.getString(R.string.free_share_remove_tip) + "\n取消\n确定\n", popupText());
        tapInPopup(R.id.tv_right);
        // The row is looked up again on each check because the status changes only after the
        // server answers.
        waitFor(() -> status(row(list, "Bob")).equals("被移除"));
        assertEquals("被移除", status(row(list, "Bob")));
        assertEquals("移除", status(row(list, "Carol")));
        assertEquals(-1, backend.share(share, bob).getInt("status"));
        // Three enrolments less the removed one leaves an ordercount of 2.
        assertEquals(2, backend.share(share, alice).getInt("ordercount"));

        UserSessionManager.INSTANCE.logout(true);
        loginAs("13800000052", "pw2", "Bob");
        SinglePostDetailActivity bobsDetail = detail(share);
        String shown = texts(bobsDetail);
        // The removed enrolee's own detail shows the removal notice and a "已移除" button instead of
        // the receipt one.
        assertTrue(shown, shown.contains(bobsDetail.getString(R.string.free_share_tv_remove)) && shown.contains("已移除"));
        bobsDetail.findViewById(R.id.tv_enroll).performClick();
        FreeShareEnrollListActivity bobsList = next(bobsDetail, FreeShareEnrollListActivity.class);
        assertEquals("被移除", status(row(bobsList, "Bob")));
        assertEquals("已报名", status(row(bobsList, "Carol")));
        // For a non-owner, other enrolees' status cells take no clicks, so Bob cannot remove Carol
        // from his view.
        assertFalse(row(bobsList, "Carol").findViewById(R.id.rl_status).hasOnClickListeners());
    }
}
