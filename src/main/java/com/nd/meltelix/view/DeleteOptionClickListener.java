/*
 * Delete option of the plant edit popup. It logs a click event, fires the popup's dismiss listener
 * if one is set, then calls the menu callback's confirmDelete.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

/**
 * @ClassName: DeleteOptionClickListener
 */


final class DeleteOptionClickListener implements View.OnClickListener {
    private final GardenPlantMenu callback;
    private PlantEditPopup owner;

    DeleteOptionClickListener(PlantEditPopup owner, GardenPlantMenu callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        AppUtils.reportClickEvent("plant_manage", "删除植物");

        // The dismiss listener runs before the callback, and each call is skipped when its target
        // is null.
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }

        if (callback != null) {
            callback.confirmDelete();
        }
    }
}
