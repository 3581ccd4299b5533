/*
 * Callback for plant item taps, carrying either a page and position or the plant data.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.data.structure.GardenPlantData;

public interface OnPlantItemListener {

    void onItemClick(int page, int pos);

    void onPlantClick(GardenPlantData plantData, boolean isSelectMode);
}
