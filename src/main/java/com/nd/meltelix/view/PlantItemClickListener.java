/*
 * Is the tap handler behind a plant item's menu and has no logic of its own: all six captured
 * values go to the static GardenPlantItemView.showPlantMenu, so what the menu shows and does is
 * decided there.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.data.structure.GardenPlantData;

/**
 * Forwards a tap to GardenPlantItemView.showPlantMenu with the page, position and plant captured at
 * construction. A rebind needs a new listener.
 */
final class PlantItemClickListener
        implements View.OnClickListener {

    private GardenPlantItemView host;
    private final int page;
    private final int position;
    private final GardenPlantData data;
    private final OnPlantItemListener listener;
    private final Activity activity;

    PlantItemClickListener(GardenPlantItemView host,
                           Activity activity, int page, int position,
                           GardenPlantData data, OnPlantItemListener listener) {
        super();

        this.host = host;
        this.activity = activity;
        this.page = page;
        this.position = position;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // host is passed first so the static method knows which item view the menu belongs to.
        GardenPlantItemView.showPlantMenu(host, activity, page, position, data, listener);
    }
}
