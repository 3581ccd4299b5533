/*
 * Handles the share sheet's cancel button. It logs a click event under plant_share, then closes
 * the popup through the owner's dismiss listener if one has been set.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

final class ShareCancelClickListener implements View.OnClickListener {
    private ShareOptionView owner;

    ShareCancelClickListener(ShareOptionView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("plant_share", "取消");
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }
    }
}
