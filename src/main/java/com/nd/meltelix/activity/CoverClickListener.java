package com.nd.meltelix.activity;

import android.view.Gravity;
import android.view.View;

import com.nd.meltelix.view.SelectPicturePopup;

/**
 * Offers camera or album for the course cover; the picture comes back through onActivityResult.
 */
final class CoverClickListener implements View.OnClickListener {
    private CoursePostActivity activity;

    CoverClickListener(CoursePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new SelectPicturePopup(activity).showAtLocation(v.getRootView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
