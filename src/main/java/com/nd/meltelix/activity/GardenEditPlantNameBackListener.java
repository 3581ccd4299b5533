/*
 * Click handler that passes a tap on to the edit activity's confirmPlantName, so this view
 * confirms the entered name.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class GardenEditPlantNameBackListener implements View.OnClickListener {
    private GardenEditPlantNameActivity activity;

    GardenEditPlantNameBackListener(GardenEditPlantNameActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.confirmPlantName();
    }
}
