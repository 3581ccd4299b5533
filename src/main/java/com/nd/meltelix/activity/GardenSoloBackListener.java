/*
 * Back button handler that finishes GardenSoloActivity, returning to the screen beneath it.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class GardenSoloBackListener implements View.OnClickListener {

    private GardenSoloActivity activity;

    GardenSoloBackListener(GardenSoloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
