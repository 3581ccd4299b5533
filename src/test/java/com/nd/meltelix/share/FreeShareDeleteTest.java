/*
 * Deletes a free share from its detail page as the share's owner. delete presses the delete
 * button, confirms the dialog and waits. When no one has enrolled, the share is removed from the
 * backend and the page finishes. Once another user has enrolled, the backend still holds the
 * share, the page stays open and a popup shows a tip.
 */
package com.nd.meltelix.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.SinglePostDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Deleting my free share from its detail, and the refusal once someone enrolled. */
public class FreeShareDeleteTest extends ShareTestBase {

    private static void delete(SinglePostDetailActivity detail) throws InterruptedException {
        detail.findViewById(R.id.delete).performClick();
        // The confirmation is taken as the latest dialog shown and confirmed with its positive
        // button.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait gives the delete request time to be answered before callers check the toast,
        // the page and the backend.
        settle(800);
    }

    @Test
    public void myShareWithoutEnrolmentsIsDeleted() throws Exception {
        long alice = loginAs("13800000061", "pw1", "Alice");
        long share = backend.addShare(alice, "多肉一盆", "送多肉，自取", 2, 1);

        SinglePostDetailActivity detail = detail(share);
        // The owner sees the delete button on a share that no one has enrolled in.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.delete).getVisibility());
        delete(detail);
        assertEquals(detail.getString(R.string.delete_post_success), ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertNull(backend.post(share));
    }

    @Test
    public void deleteIsRefusedOnceSomeoneEnrolled() throws Exception {
        long bob = backend.addUser("13800000062", "pw2", "Bob");
        long alice = loginAs("13800000063", "pw1", "Alice");
        long share = backend.addShare(alice, "兰花两株", "送兰花", 2, 1);

        SinglePostDetailActivity detail = detail(share);
        // Bob enrols after the page has loaded, so the button is still shown and the refusal has
        // to come from the backend's answer.
        backend.enrol(bob, share);
        delete(detail);
        // The popup's text is expected as the tip, then the confirm label, each ending in a
        // newline.
        assertEquals(detail.getString(R.string.free_share_del_tip) + "\n确定\n", popupText());
        assertFalse(detail.isFinishing());
        assertNotNull(backend.post(share));
        popup().dismiss();
        // A freshly opened detail of the share that now has an enrolment hides the delete button.
        assertEquals(View.GONE, detail(share).findViewById(R.id.delete).getVisibility());
    }
}
