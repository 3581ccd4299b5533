/*
 * Receives the scaled avatar image and posts its upload to the avatar view's UI thread. A null
 * result is ignored.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.ScaleCallback;

final class PersonalSetImageCallback extends ScaleCallback {
    /**
     * Package-visible so that the posted runnable can reach the settings activity.
     */
    final PersonalSetActivity activity;

    PersonalSetImageCallback(PersonalSetActivity act) {
        activity = act;
    }

    @Override
    public void onScaled(LocalBitmapInfo info) {
        if (info != null) {
            activity.avatarItem.post(new PersonalSetImageRunnable(this, info));
        }
    }
}
