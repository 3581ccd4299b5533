/*
 * Forwards a tap on a plant to OnPlantItemListener.onPlantClick with the plant data and the
 * select-mode flag captured when the item was bound.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.data.structure.GardenPlantData;

final class PlantClickListener
        implements View.OnClickListener {

    private final GardenPlantData data;
    private final OnPlantItemListener listener;
    private final boolean isSelectMode;

    PlantClickListener(GardenPlantItemView host,
                       OnPlantItemListener listener, GardenPlantData data,
                       boolean isSelectMode) {
        super();

        this.listener = listener;
        this.data = data;
        this.isSelectMode = isSelectMode;
    }

    /**
     * A null listener makes the tap do nothing, and the values are fixed per instance, so a rebind
     * needs a new listener.
     */
    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onPlantClick(data, isSelectMode);
        }
    }
}
