/*
 * Handles the reply to the finish-all-tasks request: after the base handling, a success marks
 * every plant of every loaded task finished and redraws the list through the adapter's
 * flag-recomputing refresh.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;

import com.nd.meltelix.data.structure.GardenDatetaskData;
import com.nd.meltelix.data.structure.GardenDatetaskPlantData;
import com.nd.meltelix.d.garden.GardenFinishTaskCallback;

final class FinishAllTasksCallback extends GardenFinishTaskCallback {

	private DailyTaskAdapter adapter;

	FinishAllTasksCallback(DailyTaskAdapter adapter, Activity context) {
		super(context);
		this.adapter = adapter;
	}

	@Override
	protected final void onTaskFinished(boolean success, String message) {
		super.onTaskFinished(success, message);
		if(success) {
			// Null tasks, null plant lists and null plants are skipped, so partly filled data does
			// not stop the loop.
			for(GardenDatetaskData task : adapter.fragment.datetasks) {
				if(task != null && task.plants != null) {
					for(GardenDatetaskPlantData plant : task.plants) {
						if(plant != null) {
							plant.doSetIsfinish();
						}
					}
				}
			}

			adapter.notifyDataSetChanged();
		}
	}
}
