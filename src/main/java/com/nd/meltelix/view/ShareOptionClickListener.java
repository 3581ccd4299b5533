/*
 * Share option of the plant edit popup. It logs a click event, fires the dismiss listener if one
 * is set, then calls the menu callback's openShareRecords.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

/**
 * @ClassName: ShareOptionClickListener
 */

final class ShareOptionClickListener implements View.OnClickListener {
    private final GardenPlantMenu callback;
    private PlantEditPopup owner;

    ShareOptionClickListener(PlantEditPopup owner, GardenPlantMenu callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        AppUtils.reportClickEvent("plant_manage", "分享到动态");

        // Dismissal comes before the callback, and each call is skipped when its target is null.
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }

        if (callback != null) {
            callback.openShareRecords();
        }
    }
}
