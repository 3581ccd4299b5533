package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.ScaleCallback;

/**
 * The scaled new avatar is kept and uploaded; a null result is dropped.
 */
final class AvatarImageResultHandler extends ScaleCallback {
    private AvatarEditActivity activity;

    AvatarImageResultHandler(AvatarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScaled(LocalBitmapInfo info) {
        if (info != null) {
            activity.localBitmapInfo = info;
            activity.uploadAvatar(info);
        }
    }
}
