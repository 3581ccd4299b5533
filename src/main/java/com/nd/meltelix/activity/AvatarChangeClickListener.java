package com.nd.meltelix.activity;

import android.view.Gravity;
import android.view.View;

import com.nd.meltelix.view.SelectPicturePopup;

/**
 * Offers camera or album for a new avatar; the picture comes back through onActivityResult.
 */
final class AvatarChangeClickListener implements View.OnClickListener {
    private AvatarEditActivity activity;

    AvatarChangeClickListener(AvatarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new SelectPicturePopup(activity).showAtLocation(v.getRootView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
