/*
 * Covers pictures in three places. The first is a published post's photo slideshow, including
 * saving one photo. The second is the editor's own picture viewer, which can delete a picked
 * photo. The third is the user's avatar shown full screen after a profile change. editorWith
 * imitates an album pick by answering the picker's start with key_all_paths. shows counts a
 * BitmapDrawable in an ImageView as a loaded picture. Each follow-on screen is built by hand from
 * the intent the previous one started, because Robolectric only records started activities.
 */
package com.nd.meltelix.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.EditPostActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PersistentDynamicPostListActivity;
import com.nd.meltelix.activity.PhotoSlideActivity;
import com.nd.meltelix.activity.ShowAvatarActivity;
import com.nd.meltelix.activity.ShowPictureActivity;
import com.nd.meltelix.d.garden.UserModifyRequest;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.PhotoUtil;
import com.nd.meltelix.view.EditPost;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class ViewPictureTest extends PublishTestBase {

    /** An editor holding the photos as the picker hands them over. */
    private static EditPostActivity editorWith(String... paths) throws Exception {
        // The first slot's image opens a popup, and choosing the album starts the picker for a
        // result. The result is answered with the given paths, and the wait lasts until EditPost
        // holds as many pictures as paths were given.
        EditPostActivity editor = Robolectric.buildActivity(EditPostActivity.class).setup().get();
        ViewGroup slots = (ViewGroup) editor.findViewById(R.id.picture_container);
        slots.getChildAt(0).findViewById(R.id.iv).performClick();
        // The popup is taken from the application's shadow as the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.choose_from_album).performClick();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("key_all_paths", paths));
        waitFor(() -> ((EditPost) editor.findViewById(R.id.edit_post)).getPictures().size() == paths.length);
        return editor;
    }

    /**
     * True only when the view holds a BitmapDrawable, which the tests take as the sign that a
     * decoded bitmap reached the view.
     */
    private static boolean shows(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void slideshowOfAPostsPhotosAndSavingOne() throws Exception {
        long uid = login("13800000071", "secret71", "Snapper");
        // Three photos with different sizes: landscape, portrait and square.
        EditPostActivity editor = editorWith(photo("s1.jpg", 640, 480), photo("s2.jpg", 480, 640), photo("s3.jpg", 500, 500));
        ((EditText) editor.findViewById(R.id.et)).setText("Three views of my pond");
        // The title bar's right button publishes the post, and the editor finishing shows that the
        // post was accepted.
        editor.findViewById(R.id.h_title_right_area_1).performClick();
        assertTrue(waitFor(() -> editor.isFinishing()));
        PersistentDynamicPostListActivity list = Robolectric.buildActivity(PersistentDynamicPostListActivity.class,
                new Intent().putExtra("title_res_id", "我的动态").putExtra("user_id", uid)).setup().get();
        assertTrue(waitFor(() -> texts(list).contains("Three views of my pond")));

        // Clicking the post's image area starts the slideshow with all three image URLs.
        list.findViewById(R.id.image_container).performClick();
        Intent slides = shadowOf(list).getNextStartedActivity();
        assertEquals(3, slides.getStringArrayListExtra("image_urls").size());
        PhotoSlideActivity slideshow = Robolectric.buildActivity(PhotoSlideActivity.class, slides).setup().get();
        // The indicator reads position/total: 1/3 on the first of three photos, then 2/3 after
        // setCurrentItem(1).
        settle(100);
        assertTrue(texts(slideshow), texts(slideshow).contains("1/3"));
        ((ViewPager) slideshow.findViewById(R.id.pager)).setCurrentItem(1);
        settle(100);
        assertTrue(texts(slideshow), texts(slideshow).contains("2/3"));

        // The fragment at index 1 is taken as the second photo's page. Its picture must be loaded
        // before the save button is pressed.
        View page = slideshow.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(waitFor(() -> shows((ImageView) page.findViewById(R.id.picture))));
        File dir = PhotoUtil.getPicturesDir(slideshow);
        // Files are counted before saving, so the check holds even if the pictures folder already
        // has files: one save must add exactly one.
        int saved = dir.list().length;
        page.findViewById(R.id.save).performClick();
        // The toast names the absolute path of the folder the photo was saved to.
        assertEquals("图片已保存到" + dir.getAbsolutePath(), toast());
        assertEquals(saved + 1, dir.list().length);
    }

    @Test
    public void aPictureOpenedInTheEditorCanBeDeleted() throws Exception {
        EditPostActivity editor = editorWith(photo("d1.jpg", 640, 480), photo("d2.jpg", 480, 640));
        ViewGroup slots = (ViewGroup) editor.findViewById(R.id.picture_container);
        // Two pictures plus one more slot make three children. After one picture is deleted, two
        // children and one picture remain.
        assertEquals(3, slots.getChildCount());

        slots.getChildAt(0).findViewById(R.id.iv).performClick();
        IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        // The viewer is started for a result with request code 1011, and its result is handed back
        // to the editor by hand further down.
        assertEquals(1011, open.requestCode);
        ShowPictureActivity viewer = Robolectric.buildActivity(ShowPictureActivity.class, open.intent).setup().get();
        assertTrue(waitFor(() -> shows((ImageView) viewer.findViewById(R.id.touchImageView))));
        // The title's right button opens a menu popup, and its delete item finishes the viewer.
        viewer.findViewById(R.id.h_title_right_area_1).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.delete).performClick();
        assertTrue(viewer.isFinishing());
        ShadowActivity result = shadowOf(viewer);
        // Feeds the viewer's result code and intent back to the editor, as it would receive them
        // on returning, so the editor drops the deleted picture.
        shadowOf(editor).receiveResult(open.intent, result.getResultCode(), result.getResultIntent());

        assertEquals(2, slots.getChildCount());
        assertEquals(1, ((EditPost) editor.findViewById(R.id.edit_post)).getPictures().size());
    }

    @Test
    public void myAvatarOpensFullScreen() throws Exception {
        login("13800000072", "secret72", "Avatar");
        String icon = backend.baseUrl() + "/static/my-face.png";
        JSONObject change = new JSONObject().put("nickname", "Avatar").put("usericon", icon);
        // Changes the avatar through the app's signed user/modify request, using a URL on the test
        // backend, and waits until the backend stores the new icon.
        new UserModifyRequest().execute(RuntimeEnvironment.getApplication(), null,
                RpcRequests.buildSignedParams("user/modify", change), new JsonHttpResponseHandler());
        assertTrue(waitFor(() -> icon.equals(backend.user(backend.userId("13800000072")).getString("usericon"))));
        // the next login brings the new avatar along
        LoginChecker.loginWithAccount(RuntimeEnvironment.getApplication(), "13800000072", AppUtils.md5("secret72"), null);
        assertTrue(waitFor(() -> icon.equals(UserSessionManager.INSTANCE.getUserInfo().getAvatarUrl())));
        // Opens the main screen straight on the mine tab through key_current_tab, then lets its
        // views bind the session's user.
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class,
                new Intent().putExtra("key_current_tab", "mine")).setup().get();
        settle(500);

        main.findViewById(R.id.avatar).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(icon, next.getStringExtra("avatar_url"));
        ShowAvatarActivity avatar = Robolectric.buildActivity(ShowAvatarActivity.class, next).setup().get();
        assertTrue(waitFor(() -> shows((ImageView) avatar.findViewById(R.id.touchImageView))));
        // Checks that the decoded bitmap is 96 pixels wide, the width the test expects of the
        // image served at the avatar URL.
        assertEquals(96, ((BitmapDrawable) ((ImageView) avatar.findViewById(R.id.touchImageView)).getDrawable()).getBitmap().getWidth());
    }
}
