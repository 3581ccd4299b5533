package com.nd.meltelix.activity;

import android.app.Activity;

import com.nd.meltelix.callback.TextCallback;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes a successful avatar change. It deletes the local scaled image file, stores the
 * returned URL as the session avatar, loads it into the avatar item and sets the settings screen's
 * result to RESULT_OK.
 */
final class PersonalSetUploadResultCallback implements TextCallback {
    private PersonalSetUploadCallback uploadCallback;
    private final LocalBitmapInfo info;

    PersonalSetUploadResultCallback(PersonalSetUploadCallback c, LocalBitmapInfo in) {
        uploadCallback = c;
        info = in;
    }

    @Override
    public void onResult(String result) {
        List<LocalBitmapInfo> infos = new ArrayList<LocalBitmapInfo>();
        // The single file is wrapped in a list because deleteFiles takes a list.
        infos.add(info);
        PhotoUtil.deleteFiles(infos);
        UserSessionManager.INSTANCE.setAvatarUrl(result);
        uploadCallback.activity.avatarItem.loadImage(result);
        uploadCallback.activity.setResult(Activity.RESULT_OK);
    }
}
