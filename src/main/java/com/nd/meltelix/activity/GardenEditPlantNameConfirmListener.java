/*
 * Click handler that calls the edit activity's cancelEdit with a null argument, so a tap on this
 * view cancels the edit.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class GardenEditPlantNameConfirmListener implements View.OnClickListener {
    private GardenEditPlantNameActivity activity;

    GardenEditPlantNameConfirmListener(GardenEditPlantNameActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.cancelEdit(null);
    }
}
