/*
 * Handles the create-branch option of the plant edit popup. It first fires the popup's dismiss
 * listener, then calls the menu callback's showShareInDevelopment.
 */
package com.nd.meltelix.view;

import android.view.View;

/**
 * @ClassName: CreateBranchOptionClickListener
 */


final class CreateBranchOptionClickListener implements View.OnClickListener {
    private final GardenPlantMenu callback;
    private PlantEditPopup owner;

    CreateBranchOptionClickListener(PlantEditPopup owner, GardenPlantMenu callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Reads the popup's package-visible field, which stays null until setDismissListener is
        // called.
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }
        if (callback != null) {
            callback.showShareInDevelopment();
        }
    }
}
