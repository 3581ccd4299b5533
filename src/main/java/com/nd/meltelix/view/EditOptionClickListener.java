/*
 * Edit option of the plant edit popup. It logs a click event, fires the dismiss listener if one is
 * set, and then calls the menu callback's addRecord.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

/**
 * @ClassName: EditOptionClickListener
 */


final class EditOptionClickListener implements View.OnClickListener {
    private final GardenPlantMenu callback;
    private PlantEditPopup owner;

    EditOptionClickListener(PlantEditPopup owner, GardenPlantMenu callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        AppUtils.reportClickEvent("plant_manage", "编辑植物");

        // Dismissal always comes before the callback, and each step is skipped when its target is
        // null.
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }

        if (callback != null) {
            callback.addRecord();
        }

    }
}
