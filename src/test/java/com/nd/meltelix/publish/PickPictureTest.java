/*
 * Robolectric tests of adding photos to a post, from an album through the multi-picker and its
 * preview, and from the camera. A small ContentProvider is registered under the media store
 * authority to hold image rows. shoot writes a photo file and inserts a row holding its path and
 * album name. A call with a file path also adds a row and returns a content URI whose id is the
 * row's index, and opening that URI opens the file. The tests check each album's counts, the photo
 * limit of each post type, that the post gets scaled copies, and that a camera photo is scaled and
 * only one file is left in its folder.
 */
package com.nd.meltelix.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.EditPostActivity;
import com.nd.meltelix.activity.MultipleImagePickActivity;
import com.nd.meltelix.activity.ShowPictureActivity1;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.view.EditPost;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class PickPictureTest extends PublishTestBase {

    /** The device's media store: rows inserted through the ContentResolver or by a scan of a file, which it then opens by its content URI. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Each row is {file path, album name}, and its index in this list is its id in content
         * URIs.
         */
        final List<Object[]> rows = new ArrayList<Object[]>();

        @Override
        public boolean onCreate() {
            // True reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored, so every row comes back in
            // insertion order; the projection must name two columns, path then album.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the path and the album name of the inserted values are kept.
            rows.add(new Object[] { values.getAsString(MediaStore.Images.Media.DATA),
                    values.getAsString(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) });
            // The given URI is returned unchanged, without a row id added.
            return uri;
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            // The album is the file's parent folder name, so /x/Camera/c.jpg joins Camera.
            rows.add(new Object[] { path, new File(path).getParentFile().getName() });
            Bundle out = new Bundle();
            // The id is the new row's index, so the first row gets 0.
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size() - 1));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseId reads the URI's last segment as the row index; an id outside the list throws
            // IndexOutOfBoundsException.
            File file = new File((String) rows.get((int) ContentUris.parseId(uri))[0]);
            // parseMode turns a mode string such as "r" or "w" into open flags.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any URI.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void mediaStore() {
        // Registered before each test so the app's media store queries and inserts reach
        // MediaStoreRows.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
    }

    /**
     * photo writes the image file, and the row inserted below places it in the named album.
     */
    private static String shoot(String album, String name, int width, int height) throws Exception {
        String path = photo(name, width, height);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, path);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        // The insert goes through the resolver to MediaStoreRows.insert.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return path;
    }

    /** The editor's popup for its empty picture slot. */
    private static PopupWindow popup(EditPostActivity editor) {
        ViewGroup slots = (ViewGroup) editor.findViewById(R.id.picture_container);
        // The last child of the container is the empty slot, and its image view opens the popup.
        slots.getChildAt(slots.getChildCount() - 1).findViewById(R.id.iv).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static List<LocalBitmapInfo> pictures(EditPostActivity editor) {
        return ((EditPost) editor.findViewById(R.id.edit_post)).getPictures();
    }

    /** Taps the grid's photo, ticks it in the preview and goes back. */
    private static void pickInPreview(MultipleImagePickActivity picker, int position) throws Exception {
        GridView grid = (GridView) picker.findViewById(R.id.mip_gridGallery);
        // The row id passed is the position too.
        grid.performItemClick(grid.getChildAt(position), position, position);
        IntentForResult preview = shadowOf(picker).getNextStartedActivityForResult();
        ShowPictureActivity1 shown = Robolectric.buildActivity(ShowPictureActivity1.class, preview.intent).setup().get();
        // The photo is ticked before confirming, so the returned intent carries it as chosen.
        shown.findViewById(R.id.h_title_right_area_1).performClick();
        shown.findViewById(R.id.btn_ok_area).performClick();
        ShadowActivity result = shadowOf(shown);
        // The preview's result is handed to the picker by hand, since Robolectric does not link
        // them.
        shadowOf(picker).receiveResult(preview.intent, result.getResultCode(), result.getResultIntent());
    }

    @Test
    public void photosPickedFromAnAlbumGoIntoThePost() throws Exception {
        // Three Camera photos and one Garden photo give the 0/3 and 0/1 counts below.
        shoot("Camera", "c1.jpg", 640, 480);
        String second = shoot("Camera", "c2.jpg", 800, 600);
        String third = shoot("Camera", "c3.jpg", 1024, 768);
        shoot("Garden", "g1.jpg", 480, 480);
        EditPostActivity editor = Robolectric.buildActivity(EditPostActivity.class).setup().get();
        popup(editor).getContentView().findViewById(R.id.choose_from_album).performClick();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        MultipleImagePickActivity picker = Robolectric.buildActivity(MultipleImagePickActivity.class, pick.intent).setup().get();
        // Each album row shows its name and then chosen/total.
        assertTrue(waitFor(() -> texts(picker).contains("Camera\n0/3\nGarden\n0/1")));

        tap(picker, "Camera");
        assertTrue(waitFor(() -> ((GridView) picker.findViewById(R.id.mip_gridGallery)).getChildCount() == 3));
        // newest first: c3, c2, c1
        pickInPreview(picker, 0);
        // Positions 0 and 1 are c3 and c2, so c1 stays unpicked.
        pickInPreview(picker, 1);
        // The title shows 2 of the album's 3 chosen, and the done button 2 of the 9 allowed for a
        // plain post.
        assertTrue(texts(picker), texts(picker).startsWith("Camera(2/3)\n完成(2/9)"));
        // Going back to the album list keeps the choices, now shown as 2/3.
        picker.onBackPressed();
        settle(100);
        assertTrue(texts(picker), texts(picker).contains("Camera\n2/3\nGarden\n0/1"));

        // The done button returns the picks, which are handed to the editor below.
        picker.findViewById(R.id.h_title_right_area_1).performClick();
        ShadowActivity result = shadowOf(picker);
        shadowOf(editor).receiveResult(pick.intent, result.getResultCode(), result.getResultIntent());
        assertTrue(waitFor(() -> pictures(editor).size() == 2));
        // scaled copies are posted; the album's photos stay
        assertTrue(pictures(editor).get(0).getOriginalStorage().endsWith(".scaled.jpg"));
        assertTrue(new File(third).exists() && new File(second).exists());
    }

    @Test
    public void recognisingAFlowerTakesOnePhotoOnly() throws Exception {
        shoot("Camera", "r1.jpg", 640, 480);
        shoot("Camera", "r2.jpg", 640, 480);
        // A RECOGNISE_FLOWER post limits the picker to one photo.
        EditPostActivity editor = Robolectric.buildActivity(EditPostActivity.class,
                new Intent().putExtra("post_type", PostType.RECOGNISE_FLOWER)).setup().get();
        settle(200);
        popup(editor).getContentView().findViewById(R.id.choose_from_album).performClick();
        MultipleImagePickActivity picker = Robolectric.buildActivity(MultipleImagePickActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(waitFor(() -> texts(picker).contains("Camera")));
        tap(picker, "Camera");
        assertTrue(waitFor(() -> ((GridView) picker.findViewById(R.id.mip_gridGallery)).getChildCount() == 2));

        pickInPreview(picker, 0);
        // The second tick would exceed that limit of one.
        pickInPreview(picker, 1);

        assertEquals("最多只能选择1张图片", toast());
        assertTrue(texts(picker), texts(picker).contains("完成(1/1)"));
    }

    @Test
    public void cameraPhotoIsScaledAndItsOriginalRemoved() throws Exception {
        EditPostActivity editor = Robolectric.buildActivity(EditPostActivity.class).setup().get();
        // Taking a photo starts the camera intent for a result.
        popup(editor).getContentView().findViewById(R.id.take_pictures_immediately).performClick();
        IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // the camera writes its photo where it was asked to
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The resolver opens the output URI for writing, and a URI under the media store authority
        // reaches MediaStoreRows.openFile.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            // A 3000 x 4000 photo is written, larger than the screen.
            out.write(Files.readAllBytes(new File(photo("camera.jpg", 3000, 4000)).toPath()));
        }

        // RESULT_OK comes with no data, so the editor must find the photo at EXTRA_OUTPUT.
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);

        assertTrue(waitFor(() -> pictures(editor).size() == 1));
        File captures = new File(pictures(editor).get(0).getOriginalStorage()).getParentFile();
        // One file left in the folder means the full-size capture was removed and only the scaled
        // copy stayed.
        assertEquals(1, captures.list().length);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size, without decoding pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pictures(editor).get(0).getOriginalStorage(), size);
        // a quarter of the photo's sides fits the 720 x 1280 screen
        assertEquals(750, size.outWidth);
        // 3000 / 4 = 750 wide and 4000 / 4 = 1000 high.
        assertEquals(1000, size.outHeight);
    }
}
