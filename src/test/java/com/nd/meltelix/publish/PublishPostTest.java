/*
 * Robolectric tests of publishing from the main screen. openPicker taps the third tab to start the
 * post-type picker, and openEditor taps a type's icon and builds the editor it starts. addPhotos
 * answers the album picker with file paths under key_all_paths, and send types text and waits for
 * a given toast. The tests cover a plain post with photos and an inline #tag#, and questions that
 * each get a reply shown on the post page. They also cover a flower post limited to one photo with
 * default text, and refusals for empty text and for a muted user.
 */
package com.nd.meltelix.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TabWidget;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.EditPostActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PostPostsActivity;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.view.EditPost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class PublishPostTest extends PublishTestBase {

    /** The post-type picker as the centre button of the main screen opens it. */
    private static PostPostsActivity openPicker() throws Exception {
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(2).performClick();
        // The third tab (index 2) starts the picker with a plain startActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PostPostsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PostPostsActivity.class, next).setup().get();
    }

    /** The editor that the picker's icon opens. */
    private static EditPostActivity openEditor(PostPostsActivity picker, int icon) throws Exception {
        picker.findViewById(icon).performClick();
        // Tapping an icon finishes the picker as it starts the editor.
        assertTrue(picker.isFinishing());
        EditPostActivity editor = Robolectric.buildActivity(EditPostActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        settle(300);
        return editor;
    }

    /** Taps the editor's empty picture slot, then "album" in the popup, and answers with the photos. */
    private static IntentForResult addPhotos(EditPostActivity editor, String... paths) throws Exception {
        ViewGroup slots = (ViewGroup) editor.findViewById(R.id.picture_container);
        // The last child of the container is the empty slot.
        slots.getChildAt(slots.getChildCount() - 1).findViewById(R.id.iv).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.choose_from_album).performClick();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The album picker is never built; its answer is given directly as RESULT_OK with the
        // paths under key_all_paths.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("key_all_paths", paths));
        // Waits until the editor holds one picture per path, without asserting on the wait.
        waitFor(() -> ((EditPost) editor.findViewById(R.id.edit_post)).getPictures().size() == paths.length);
        return pick;
    }

    /** Sends the text and waits for the toast that tells how it went. */
    private static void send(EditPostActivity editor, String text, String told) throws Exception {
        // Clears old toasts so an earlier message cannot satisfy the wait.
        ShadowToast.reset();
        ((EditText) editor.findViewById(R.id.et)).setText(text);
        editor.findViewById(R.id.h_title_right_area_1).performClick();
        assertTrue(waitFor(() -> told.equals(toast())));
    }

    @Test
    public void dynamicWithPhotosAndATagIsPublished() throws Exception {
        long uid = login("13800000001", "secret1", "Rose");
        EditPostActivity editor = openEditor(openPicker(), R.id.post);
        IntentForResult pick = addPhotos(editor, photo("a.jpg", 800, 600), photo("b.jpg", 640, 480),
                photo("c.jpg", 3000, 2000));
        // A plain post lets the picker take up to 9 images.
        assertEquals(9, pick.intent.getIntExtra("key_max_images", 0));

        send(editor, "My roses #Balcony# bloom", "发帖成功");

        assertTrue(editor.isFinishing());
        JSONObject post = postsOf(uid).getJSONObject(0);
        // The #Balcony# tag is cut from the text, which leaves two spaces where it stood.
        assertEquals("My roses  bloom", post.getString("content"));
        // A plain post is stored with type id 0.
        assertEquals(0, post.getInt("typeid"));
        // The tag becomes a label after 种子.
        assertEquals("种子,Balcony", labelsOf(post));
        JSONArray images = post.getJSONArray("image");
        assertEquals(3, images.length());
        // An 800-wide photo fits the screen and keeps its width.
        assertEquals(800, images.getJSONObject(0).getInt("image_width"));
        // the large photo was scaled down to the screen before upload
        assertEquals(750, images.getJSONObject(2).getInt("image_width"));
    }

    @Test
    public void eachQuestionShowsItsOwnRobotAnswerOnThePostPage() throws Exception {
        long uid = login("13800000002", "secret2", "Lily");
        // Each question gets its own new picker and editor.
        for (String[] asked : new String[][] { { "绿萝叶子发黄怎么办", "【绿萝】" }, { "月季多久浇一次水", "【月季】" } }) {
            EditPostActivity editor = openEditor(openPicker(), R.id.question);

            send(editor, asked[0], "发帖成功");

            assertTrue(editor.isFinishing());
            // Index 0 must be the newest post, since the second pass reads the second question
            // there.
            JSONObject post = postsOf(uid).getJSONObject(0);
            assertEquals(1, post.getInt("typeid"));
            assertEquals("有问即答", labelsOf(post));
            // The reply is written after the post, so the test waits until there is exactly one.
            assertTrue(waitFor(() -> repliesOf(post.getLong("tid")).length() == 1));
            String answer = repliesOf(post.getLong("tid")).getJSONObject(0).getString("content");
            // Each reply begins with the bracketed text paired with its question.
            assertTrue(answer, answer.startsWith(asked[1]));
            SinglePostDetailActivity page = Robolectric.buildActivity(SinglePostDetailActivity.class,
                    new Intent().putExtra("post_id", post.getLong("tid"))).setup().get();
            // The post page shows the reply under the question.
            assertTrue(answer, waitFor(() -> texts(page).contains(answer)));
        }
    }

    @Test
    public void flowerToRecogniseTakesOnePhotoAndIsAnswered() throws Exception {
        long uid = login("13800000003", "secret3", "Iris");
        EditPostActivity editor = openEditor(openPicker(), R.id.flower);
        IntentForResult pick = addPhotos(editor, photo("f.jpg", 600, 800));
        // A flower post lets the picker take only one image.
        assertEquals(1, pick.intent.getIntExtra("key_max_images", 0));
        // After one photo the container holds one child, so no empty slot is added.
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.picture_container)).getChildCount());

        // Empty text is accepted for this type and is replaced by the default below.
        send(editor, "", "发帖成功");

        JSONObject post = postsOf(uid).getJSONObject(0);
        assertEquals("帮我看看这是什么花？", post.getString("content"));
        assertEquals(2, post.getInt("typeid"));
        // The stored post has vdistinguishflag set to 1.
        assertEquals(1, post.getInt("vdistinguishflag"));
        assertEquals(1, post.getJSONArray("image").length());
        assertTrue(waitFor(() -> repliesOf(post.getLong("tid")).length() == 1));
    }

    @Test
    public void emptyPostIsRefusedAndMutedUserIsTold() throws Exception {
        long uid = login("13800000004", "secret4", "Fern");
        EditPostActivity editor = openEditor(openPicker(), R.id.post);

        // Text of only spaces is refused with 内容为空.
        send(editor, "   ", "内容为空");

        // The user is muted on the backend after the editor has opened.
        backend.mute(uid, true);
        send(editor, "Hello garden", "您已被禁言!");
        // A refused post keeps the editor open and stores nothing.
        assertFalse(editor.isFinishing());
        assertEquals(0, postsOf(uid).length());
    }
}
