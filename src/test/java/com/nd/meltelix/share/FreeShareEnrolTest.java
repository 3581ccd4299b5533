/*
 * Drives a share's detail screen against the test backend and checks both what the screen draws
 * and what the backend records for each user. Each test seeds users and shares on the backend,
 * logs one user in, opens details through the base class, and taps the apply button; the popup's
 * texts come back one per line, each ending in a newline. The two helpers must run in order: apply
 * leaves the receipt popup showing, and confirm taps its right-hand button.
 */
package com.nd.meltelix.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.SinglePostDetailActivity;

import org.junit.Test;

/** A share's detail: enrolling, confirming receipt, and the server's refusals as the detail shows them. */
public class FreeShareEnrolTest extends ShareTestBase {

    /** Taps the detail's apply button ("我要报名" or "已收到") and waits for the popup it brings. */
    private static String apply(SinglePostDetailActivity detail) throws Exception {
        tapForPopup(detail.findViewById(R.id.tv_apply));
        return popupText();
    }

    /** Confirms the receipt popup and waits for the answer's popup or the redraw. */
    private static void confirm() throws Exception {
        tapInPopup(R.id.tv_right);
        settle(800);
    }

    @Test
    public void enrolThenConfirmReceiptAndASecondConfirmIsRefused() throws Exception {
        long alice = backend.addUser("13800000031", "pw1", "Alice");
        // The last two arguments are the portion count and who may enrol: 2 portions shows as
        // "2份", and 1 shows as "所有人".
        long share = backend.addShare(alice, "多肉一盆", "送多肉，自取", 2, 1);
        long bob = loginAs("13800000032", "pw2", "Bob");

        SinglePostDetailActivity detail = detail(share);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("多肉一盆") && shown.contains("北京北京") && shown.contains("2份")
                && shown.contains("包邮") && shown.contains("所有人") && shown.contains("送多肉，自取")
                && shown.contains("我要报名"));

        assertEquals(detail.getString(R.string.free_share_apply_success) + "\n确定\n", apply(detail));
        popup().dismiss();
        settle(100);
        shown = texts(detail);
        assertTrue(shown, shown.contains(detail.getString(R.string.free_share_tv_apply_success)) && shown.contains("已收到"));
        // Bob's enrolment is recorded as status 0 and counted once in Alice's ordercount.
        assertEquals(0, backend.share(share, bob).getInt("status"));
        assertEquals(1, backend.share(share, alice).getInt("ordercount"));

        // This screen is opened after enrolling and before confirming, so it keeps offering the
        // receipt button after the order is finished.
        SinglePostDetailActivity second = detail(share);
        assertTrue(apply(detail).startsWith("确认已收到Alice分享的植物了吗？"));
        confirm();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip_finish).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_apply).getVisibility());
        assertEquals(1, backend.share(share, bob).getInt("status"));

        apply(second);
        confirm();
        // The stale screen's second confirmation reaches the server for a finished order, and the
        // server answers with an error popup.
        assertTrue(popupText(), popupText().startsWith("订单状态异常\n"));
    }

    @Test
    public void refusalsOfTheServerShowTheirMessages() throws Exception {
        long alice = backend.addUser("13800000041", "pw1", "Alice");
        long carol = backend.addUser("13800000043", "pw3", "Carol");
        // A last argument of 2 limits the share to the owner's fans, as the first refusal shows.
        long fansOnly = backend.addShare(alice, "兰花", "只送粉丝", 2, 2);
        long lastOne = backend.addShare(alice, "绿萝", "只有一份", 1, 1);
        long plenty = backend.addShare(alice, "吊兰", "有很多", 9, 1);
        long bob = loginAs("13800000042", "pw2", "Bob");

        SinglePostDetailActivity detail = detail(fansOnly);
        assertEquals("抱歉，这次分享仅限我的粉丝领取\n确定\n", apply(detail));

        // The screen is opened before Carol takes the only portion, so it still offers enrolment
        // and only the server refuses.
        detail = detail(lastOne);
        backend.enrol(carol, lastOne);
        assertEquals(detail.getString(R.string.free_share_tv_limit) + "\n确定\n", apply(detail));

        detail = detail(plenty);
        // Both screens are drawn before enrolling, so the second one still offers enrolment and
        // gets the duplicate refusal.
        SinglePostDetailActivity second = detail(plenty);
        apply(detail);
        assertEquals("您已报名\n确定\n", apply(second));

        // With the enrolment in the plenty share and these two, Bob has three for the day, so the
        // fourth is refused with the day limit.
        backend.enrol(bob, backend.addShare(carol, "薄荷", "送薄荷", 5, 1));
        backend.enrol(bob, backend.addShare(carol, "芦荟", "送芦荟", 5, 1));
        detail = detail(backend.addShare(carol, "文竹", "送文竹", 5, 1));
        assertEquals(detail.getString(R.string.free_share_get_day_limit) + "\n确定\n", apply(detail));
        // Refused enrolments leave status -2, not the 0 of an accepted one.
        assertEquals(-2, backend.share(fansOnly, bob).getInt("status"));
        assertEquals(-2, backend.share(lastOne, bob).getInt("status"));
    }
}
