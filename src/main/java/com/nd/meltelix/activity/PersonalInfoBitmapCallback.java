/*
 * Receives the scaled avatar image and posts it to the avatar view's UI thread, where
 * PersonalInfoBitmapRunnable starts the upload.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.ScaleCallback;

final class PersonalInfoBitmapCallback extends ScaleCallback {

    final EditPersonalInfoActivity activity;

    PersonalInfoBitmapCallback(EditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScaled(LocalBitmapInfo bitmap) {
        // A null bitmap ends here, and nothing is uploaded.
        if (bitmap == null) {
            return;
        }

        activity.avatarItem.post(new PersonalInfoBitmapRunnable(this, bitmap));
    }

}
