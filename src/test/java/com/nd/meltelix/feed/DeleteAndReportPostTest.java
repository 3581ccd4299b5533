/*
 * Covers deleting and reporting posts from the follow feed on the main screen's second pager page.
 * followFeedRows switches the pager and collects the PostItemView rows. reportScreen opens the
 * report screen from a row's more button and checks its exact layout. submit picks a reason by
 * index, submits and confirms in the popup. Each test logs in as one user who follows another, so
 * both users' posts show in that feed.
 */
package com.nd.meltelix.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.ReportPostActivity;
import com.nd.meltelix.view.PostItemView;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DeleteAndReportPostTest extends FeedTestBase {

    private static List<PostItemView> followFeedRows(MelteLixMainActivity main) throws Exception {
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // Page 1 is the follow feed. The settle lets its rows load before they are collected.
        pager.setCurrentItem(1);
        settle(1000);
        return all(pager.getChildAt(1), PostItemView.class);
    }

    @Test
    public void deleteMyOwnPostFromTheFeed() throws Exception {
        long bob = backend.addUser("13800000101", "secret1", "bob");
        long me = loginAs("13800000102", "secret2", "alice");
        backend.follow(me, bob);
        long his = backend.addPost(bob, "bob's post", 0);
        long mine = backend.addPost(me, "my post", 0);
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        List<PostItemView> rows = followFeedRows(main);
        // Row 0 is the user's own post, which was added last and is listed first. Its delete
        // button is visible, while the other user's row has none showing.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.delete).getVisibility());
        assertFalse(rows.get(1).findViewById(R.id.delete).isShown());

        rows.get(0).findViewById(R.id.delete).performClick();
        // Deleting asks for confirmation first; only the positive button of that dialog sends the
        // delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        assertNull(backend.post(mine));
        assertTrue(backend.post(his) != null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        String shown = texts(main);
        assertFalse(shown, shown.contains("my post"));
        assertTrue(shown, shown.contains("bob's post"));
    }

    private static ReportPostActivity reportScreen(MelteLixMainActivity main, int row) throws Exception {
        followFeedRows(main).get(row).findViewById(R.id.more).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        ReportPostActivity screen = Robolectric.buildActivity(ReportPostActivity.class, report).setup().get();
        // The exact list fixes the reason order that submit's index relies on: index 0 is the
        // first reason and index 4 the last.
        assertEquals("举报\n垃圾广告\n色情低俗\n人身攻击\n违法信息\n其他原因\n提交\n", texts(screen));
        return screen;
    }

    /**
     * Picks the reason at the given child index, submits, and confirms in the popup that follows.
     * The settle lets the report request finish.
     */
    private static void submit(ReportPostActivity screen, int reason) throws Exception {
        ((LinearLayout) screen.findViewById(R.id.ll_item)).getChildAt(reason).performClick();
        screen.findViewById(R.id.tv_submit).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_sure).performClick();
        settle(1000);
    }

    @Test
    public void reportAPostOnceWithItsReason() throws Exception {
        long bob = backend.addUser("13800000103", "secret3", "bob");
        long me = loginAs("13800000104", "secret4", "alice");
        backend.follow(me, bob);
        long tid = backend.addPost(bob, "buy cheap pots at my shop", 0);
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();

        ReportPostActivity screen = reportScreen(main, 0);
        submit(screen, 0);
        assertTrue(screen.isFinishing());
        assertEquals("举报成功", toast());
        // The newest report record must name the post, its author and the reporter. Reason index 0
        // is stored as type 1.
        JSONObject report = backend.reports().getJSONObject(backend.reports().length() - 1);
        assertEquals(tid, report.getLong("destpostid"));
        assertEquals(bob, report.getLong("destuserid"));
        assertEquals(me, report.getLong("userid"));
        assertEquals(1, report.getInt("type"));

        int reports = backend.reports().length();
        screen = reportScreen(main, 0);
        submit(screen, 1);
        assertFalse(screen.isFinishing());
        // A second report of the same post is refused with the backend's code in the toast. The
        // screen stays open and no record is added.
        assertEquals("你已经举报过这条帖子(7202)", toast());
        assertEquals(reports, backend.reports().length());

        ((LinearLayout) screen.findViewById(R.id.ll_item)).getChildAt(4).performClick();
        ((EditText) find(screen.findViewById(R.id.ll_item), EditText.class)).setText("   ");
        // With the last reason chosen and only spaces typed, submitting shows a tip asking for a
        // reason instead of the confirm popup, and nothing is sent.
        screen.findViewById(R.id.tv_submit).performClick();
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(viewTexts(tip.getContentView()).startsWith("请填写举报原因\n"));
        assertEquals(reports, backend.reports().length());
    }
}
