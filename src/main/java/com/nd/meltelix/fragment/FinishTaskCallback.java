/*
 * Handles the reply to a single finish-task request: after the base handling, a success marks only
 * the plant that was sent as finished and redraws the list.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;

import com.nd.meltelix.data.structure.GardenDatetaskPlantData;
import com.nd.meltelix.d.garden.GardenFinishTaskAltCallback;

final class FinishTaskCallback extends GardenFinishTaskAltCallback {
	private DailyTaskAdapter adapter;
	private final GardenDatetaskPlantData plantData;

	FinishTaskCallback(DailyTaskAdapter adapter, Activity context, GardenDatetaskPlantData data) {
		super(context);
		this.adapter = adapter;
		plantData = data;
	}

	@Override
	protected final void onTaskFinished(boolean success, String message) {
		super.onTaskFinished(success, message);
		if(success) {
			// Changes the same object the list row was bound to, so the redraw shows it finished
			// without fetching tasks again.
			plantData.doSetIsfinish();
			adapter.notifyDataSetChanged();
		}
	}
}
