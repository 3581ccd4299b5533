/*
 * Shows a popup on another user's homepage, built from the user info captured at construction and
 * dropped down below the tapped view.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.view.CommonPopupWindow;

final class OtherHomepageMoreClickListener implements View.OnClickListener {
    private OtherHomepageActivity activity;
    private final UserInfo info;

    OtherHomepageMoreClickListener(OtherHomepageActivity act, UserInfo in) {
        activity = act;
        info = in;
    }

    @Override
    public void onClick(View anchor) {
        // A new popup is created on each tap and anchored to the clicked view.
        new CommonPopupWindow(activity.activity, info).showAsDropDown(anchor);
    }
}
