/*
 * Completes an avatar change once the new icon URL is saved. It deletes the local scaled image,
 * stores the URL in the user session, loads it into the avatar row and sets the settings screen's
 * result to OK.
 */
package com.nd.meltelix.activity;

import android.app.Activity;

import com.nd.meltelix.callback.TextCallback;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

final class AvatarSaveCallback implements TextCallback {

    private AvatarUploadListener uploadListener;
    private final LocalBitmapInfo bitmap;

    AvatarSaveCallback(AvatarUploadListener uploadListener, LocalBitmapInfo bitmap) {
        this.uploadListener = uploadListener;
        this.bitmap = bitmap;
    }

    @Override
    public final void onResult(String url) {
        List<LocalBitmapInfo> bitmaps = new ArrayList<LocalBitmapInfo>();
        bitmaps.add(bitmap);
        // The local copy is no longer needed once the server has the image at url.
        PhotoUtil.deleteFiles(bitmaps);

        UserSessionManager.INSTANCE.setAvatarUrl(url);
        uploadListener.activity.avatarItem.loadImage(url);

        // RESULT_OK tells whatever started the screen that the profile changed.
        uploadListener.activity.setResult(Activity.RESULT_OK);
    }

}
