/*
 * Forwards a tap on an expanded schedule entry's action area to OnScheduleActionListener.onAction
 * with the behavior code and plant captured when the entry was bound.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.data.structure.GardenDatetaskPlantData;

final class ScheduleExpandClickListener
        implements View.OnClickListener {

    private final GardenDatetaskPlantData plantData;
    private final OnScheduleActionListener listener;
    private final int behavior;

    ScheduleExpandClickListener(ScheduleExpandItemView host, OnScheduleActionListener listener, int behavior,
                                GardenDatetaskPlantData value) {
        super();
        this.listener = listener;
        this.behavior = behavior;
        plantData = value;
    }

    /**
     * A null listener makes the tap do nothing; the values cannot change after construction.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onAction(behavior, plantData);
        }
    }
}
