/*
 * Makes any keyboard editor action on the plant-name field confirm the name through the activity.
 */
package com.nd.meltelix.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class GardenEditPlantNameEditorActionListener implements TextView.OnEditorActionListener {
    private GardenEditPlantNameActivity activity;

    GardenEditPlantNameEditorActionListener(GardenEditPlantNameActivity act) {
        activity = act;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.confirmPlantName();
        // Returns true for every actionId, which marks the action as handled.
        return true;
    }
}
