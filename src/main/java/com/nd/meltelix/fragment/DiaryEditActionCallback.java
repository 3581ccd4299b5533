/*
 * A plant action that reports an edit result: it builds a result bundle with code 1 for the
 * current plant, posts it as a PlantResultEvent on the default EventBus, then finishes the
 * fragment's activity.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;

import com.nd.meltelix.view.GardenPlantActions;

import de.greenrobot.event.EventBus;

final class DiaryEditActionCallback extends GardenPlantActions {

    DiaryEditActionCallback(GardenDailyRecordListFragment self) {
        super(self.activity, self.plantData);
        this.fragment = self;
    }

    private GardenDailyRecordListFragment fragment;

    @Override
    public void execute() {
        Bundle bundle = GardenDailyRecordListFragment.buildEditResultBundle(fragment, 1, fragment.plantData);
        PlantResultEvent event = new PlantResultEvent(bundle);
        EventBus.getDefault().post(event);
        fragment.activity.finish();
    }
}
