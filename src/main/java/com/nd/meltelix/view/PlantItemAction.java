/*
 * Is a GardenPlantActions entry for a plant item; running it reports only the item's page and
 * position to OnPlantItemListener.onItemClick. The activity and plant go to the base constructor,
 * while the page, position and listener are kept here for execute.
 */
package com.nd.meltelix.view;

import android.app.Activity;

import com.nd.meltelix.data.structure.GardenPlantData;

final class PlantItemAction
        extends GardenPlantActions {

    PlantItemAction(GardenPlantItemView host,
                    Activity activity, GardenPlantData plant, OnPlantItemListener listener,
                    int page, int position, GardenPlantData data) {
        super(activity, plant);

        this.listener = listener;
        this.page = page;
        this.position = position;
        this.data = data;
    }

    private final OnPlantItemListener listener;
    private final int page;
    private final int position;
    private final GardenPlantData data;

    /**
     * Reports only page and position; the stored data field is not passed on, and a null listener
     * makes it do nothing.
     */
    @Override
    public final void execute() {
        if (listener != null) {
            listener.onItemClick(page, position);
        }
    }
}
