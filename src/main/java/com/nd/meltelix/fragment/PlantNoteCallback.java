/*
 * Handles the note-exists check for a plant on a date: an existing note opens in edit mode, while
 * a failed check or a missing note opens the add-note screen with the same plant id and date.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;

import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.d.garden.GardenIsExistCallback;

final class PlantNoteCallback extends GardenIsExistCallback {

	private final long plantId;
	private final String date;
	private DailyTaskAdapter adapter;

	PlantNoteCallback(DailyTaskAdapter adapter, Activity context, long plantId, String date) {
		super(context);
		this.adapter = adapter;
		this.plantId = plantId;
		this.date = date;
	}

	@Override
	protected final void onExistChecked(boolean success, GardenNoteData note) {
		// A failed check is treated like a missing note, so the user can still start a new one.
		if(success && note != null) {
			GardenDailyRecordListFragment.openEditNoteActivity(adapter.fragment.activity, adapter.fragment.self, note);
		}
		else {
			GardenDailyRecordListFragment.openAddNoteActivity(adapter.fragment.activity, adapter.fragment.self, this.plantId, this.date);
		}
	}
}
