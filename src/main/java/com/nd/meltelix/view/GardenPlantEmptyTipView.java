/*
 * Inflates the empty-state tip layout for the garden plant schedule list and attaches it to
 * itself; it has no data binding or state.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nd.meltelix.R;

public final class GardenPlantEmptyTipView extends LinearLayout {

    public GardenPlantEmptyTipView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.listitem_garden_plant_schedule_empty_tip,
                this, true);
    }

}
