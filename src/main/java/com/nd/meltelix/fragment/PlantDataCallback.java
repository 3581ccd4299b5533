/*
 * Stores newly loaded plant data on the list fragment and refreshes the list so the header is
 * rebound; a null result keeps the current plant data.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.d.garden.GetPlantCallback;

final class PlantDataCallback extends GetPlantCallback {

    PlantDataCallback(GardenDailyRecordListFragment self) {
        this.fragment = self;
    }

    private GardenDailyRecordListFragment fragment;

    @Override
    protected void onPlantLoaded(GardenPlantData data) {
        if (data != null) {
            fragment.plantData = data;
            fragment.adapter5.notifyDataSetChanged();
        }
    }
}
