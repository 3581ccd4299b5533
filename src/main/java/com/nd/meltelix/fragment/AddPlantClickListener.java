/*
 * Click handler for the add-plant button: it reports a click event through AppUtils, then starts
 * the add-plant type page through GardenFragment.openAddPlant.
 */
package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.data.IntStringPair;
import com.nd.meltelix.util.AppUtils;

final class AddPlantClickListener implements View.OnClickListener {
    private GardenFragment fragment;

    AddPlantClickListener(GardenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("plant_add", "点击添加新植物");
        // Code 1 makes GardenFragment skip the follow-up navigation for bizType 1 and 2 results.
        final IntStringPair target = new IntStringPair(1, null);
        GardenFragment.openAddPlant(fragment.activity, target, null);
    }
}
