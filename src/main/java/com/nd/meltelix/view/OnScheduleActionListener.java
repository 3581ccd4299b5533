/*
 * Callback for a schedule item's action button, carrying the behavior code and the plant.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.data.structure.GardenDatetaskPlantData;

public interface OnScheduleActionListener {

    void onAction(int behavior, GardenDatetaskPlantData plantData);
}
