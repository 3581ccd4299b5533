/*
 * Click handler that hands saving the shown avatar to AvatarEditActivity.saveAvatarToGallery and
 * keeps no state of its own.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class AvatarSaveClickListener implements View.OnClickListener {
    private AvatarEditActivity activity;

    AvatarSaveClickListener(AvatarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.saveAvatarToGallery();
    }
}
