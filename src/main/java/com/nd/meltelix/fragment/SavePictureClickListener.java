/*
 * Saves the picture shown in a photo page's ImageView as a JPEG in the pictures folder given by
 * PhotoUtil. On success the file is registered with the media scanner and a toast names the
 * folder; every failure path falls through to a single failure toast.
 */
package com.nd.meltelix.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.util.PhotoUtil;
import com.nd.meltelix.util.ViewUtil;

import java.io.File;
import java.util.UUID;

final class SavePictureClickListener implements View.OnClickListener {
    private PhotoSlidePageFragment f;
    private final ImageView imageView;

    SavePictureClickListener(PhotoSlidePageFragment fragment, ImageView imageView) {
        this.f = fragment;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        Drawable drawable = imageView.getDrawable();
        Bitmap bitmap;
        // Only a BitmapDrawable can be saved; any other drawable type, or none, counts as failure.
        if ((drawable instanceof BitmapDrawable))
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        else
            bitmap = null;
        if (bitmap != null) {
            String dirPath = PhotoUtil.getPicturesDir(this.f.activity).getAbsolutePath();
            if (!TextUtils.isEmpty(dirPath)) {
                // A random UUID name keeps a new save from overwriting an earlier one of the same
                // image.
                String path = new File(dirPath, UUID.randomUUID().toString() + ".jpg").getAbsolutePath();
                // PhotoUtil.maxSide is passed along with the bitmap and path; the boolean result
                // alone decides success.
                if (PhotoUtil.saveJpeg(bitmap, path, PhotoUtil.maxSide)) {
                    // Scanning lets gallery apps see the new file without waiting for a full
                    // rescan.
                    MediaScannerConnection.scanFile(this.f.activity, new String[]{path}, new String[]{"image/jpeg"}, null);
                    String tip = this.f.activity.getString(R.string.save_picture_success_tip, new Object[]{dirPath});
                    Toast.makeText(this.f.activity, tip, Toast.LENGTH_LONG).show();
                    // Returning here means the failure toast below runs only when some earlier
                    // step failed.
                    return;
                }
            }
        }
        ViewUtil.showToastResource(this.f.activity, R.drawable.icon_toast, R.string.save_picture_failed_tip);
    }
}
