/*
 * Publishes a free share through the same screens a user takes, from the main screen's centre tab
 * to the post-type picker and the form, then reads the result back from the backend. The form is
 * sent in steps, and each refusal popup is read and dismissed before the next field is filled, so
 * the order of fields decides which check answers. The photo goes through the album choice, which
 * starts the multiple-image picker for a result; the test answers that result itself with a small
 * PNG it writes into the cache directory. The daily limit is checked twice: when the form is sent
 * and when the picker is opened.
 */
package com.nd.meltelix.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TabWidget;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.FreeShareActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.MultipleImagePickActivity;
import com.nd.meltelix.activity.PostPostsActivity;
import com.nd.meltelix.view.AddPictureView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Publishing a free share with a photo: the checks of the form and the limit of three a day. */
public class FreeSharePublishTest extends ShareTestBase {

    /** The post-type picker from the centre tab of the main screen. */
    private static PostPostsActivity postPicker(MelteLixMainActivity main) throws Exception {
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(2).performClick();
        // The wait gives the centre tab time to start the picker before it is read.
        settle(300);
        return next(main, PostPostsActivity.class);
    }

    private static void send(FreeShareActivity form) throws InterruptedException {
        // The title bar's right area is the send button.
        form.findViewById(R.id.h_title_right_area_1).performClick();
        settle(300);
    }

    /** Picks the first entry of each option picker, and a photo through the album picker. */
    private static void fillOptionsAndPhoto(FreeShareActivity form) throws Exception {
        // Each option opens a wheel picker; tapping complete without turning it keeps the first
        // entry, which here gives "北京北京", "1份", and values of 1 for mail type and condition.
        for (int item : new int[] { R.id.share_address, R.id.share_count, R.id.share_post, R.id.share_condition }) {
            tapForPopup(form.findViewById(item));
            tapInPopup(R.id.pwv_btn_complete);
        }
        AddPictureView add = (AddPictureView) ((android.view.ViewGroup) form.findViewById(R.id.edit_post)
                .findViewById(R.id.picture_container)).getChildAt(0);
        tapForPopup(add.findViewById(R.id.iv));
        tapInPopup(R.id.choose_from_album);
        // The album choice starts the picker for a result; its intent is kept so that the result
        // can be delivered against it.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MultipleImagePickActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plant.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 bitmap is enough to give the form a real image file to show and upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer is an array of file paths under "key_all_paths"; here it holds one
        // path.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("key_all_paths", new String[] { photo.getPath() }));
        // Loading the picked image into the form takes time, so the wait comes before any send.
        settle(1500);
    }

    @Test
    public void shareWithPhotoIsPublishedAfterTheFormsChecks() throws Exception {
        long bob = loginAs("13800000021", "pw2", "Bob");
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1000);
        PostPostsActivity picker = postPicker(main);
        picker.findViewById(R.id.free_share).performClick();
        settle(500);
        FreeShareActivity form = next(picker, FreeShareActivity.class);

        ((EditText) form.findViewById(R.id.et_share_title)).setText("多肉一盆");
        fillOptionsAndPhoto(form);
        assertTrue(texts(form), texts(form).contains("北京北京") && texts(form).contains("1份"));
        send(form);
        // With title, options and photo set, the first send still stops at the check tip.
        assertEquals(form.getString(R.string.free_share_check_tip) + "\n确定\n", popupText());
        popup().dismiss();

        // Tapping tv_right opens the rules page, and the check tip does not come after it, so the
        // next refusal is the empty content.
        form.findViewById(R.id.tv_right).performClick();
        assertEquals(form.getString(R.string.url_free_share_rule),
                shadowOf(form).getNextStartedActivity().getStringExtra("key_target_url"));
        send(form);
        assertTrue(popupText(), popupText().startsWith(form.getString(R.string.free_share_detail_empty)));
        popup().dismiss();

        ((EditText) form.findViewById(R.id.et)).setText("送多肉，自取");
        send(form);
        waitFor(() -> form.isFinishing());
        assertTrue(form.isFinishing());
        // Only one share is recorded, so the refused sends before it stored nothing.
        assertEquals(1, backend.shareIds(bob).size());
        long postId = backend.shareIds(bob).get(0);
        JSONObject share = backend.share(postId, bob);
        assertEquals("多肉一盆", share.getString("title"));
        assertEquals("北京北京", share.getString("area"));
        assertEquals(1, share.getInt("count"));
        // The first entries of the mail and condition pickers are stored as 1.
        assertEquals(1, share.getInt("mailtype"));
        assertEquals(1, share.getInt("condition"));
        assertEquals("送多肉，自取", share.getString("content"));
        // The one picked photo is stored on the post as one image.
        assertEquals(1, backend.post(postId).getJSONArray("image").length());
    }

    @Test
    public void fourthShareOfTheDayIsRefusedOnSendAndInThePicker() throws Exception {
        long bob = loginAs("13800000022", "pw2", "Bob");
        // Two shares exist before the picker opens, so it lets the form open.
        backend.addShare(bob, "一", "第一份", 1, 1);
        backend.addShare(bob, "二", "第二份", 1, 1);
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1000);
        PostPostsActivity picker = postPicker(main);
        picker.findViewById(R.id.free_share).performClick();
        settle(500);
        FreeShareActivity form = next(picker, FreeShareActivity.class);
        // The third share is added after the form opened, so only the send meets the limit of
        // three.
        backend.addShare(bob, "三", "第三份", 1, 1);

        ((EditText) form.findViewById(R.id.et_share_title)).setText("四");
        ((EditText) form.findViewById(R.id.et)).setText("第四份");
        // Clicking chb_right before sending passes the check that the first test clears by opening
        // the rules page.
        form.findViewById(R.id.chb_right).performClick();
        fillOptionsAndPhoto(form);
        send(form);
        waitFor(() -> popupText().contains(form.getString(R.string.free_share_count_limit)));
        assertTrue(popupText(), popupText().startsWith(form.getString(R.string.free_share_count_limit)));
        assertFalse(form.isFinishing());
        // The refused fourth share leaves the backend at three.
        assertEquals(3, backend.shareIds(bob).size());
        popup().dismiss();

        PostPostsActivity again = postPicker(main);
        // Clearing older intents makes the null below mean that this tap started nothing.
        shadowOf(again).clearNextStartedActivities();
        again.findViewById(R.id.free_share).performClick();
        waitFor(() -> popupText().contains(form.getString(R.string.free_share_count_limit)));
        assertTrue(popupText(), popupText().startsWith(form.getString(R.string.free_share_count_limit)));
        // With three shares already published, the picker refuses before starting the form.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
