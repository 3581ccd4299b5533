/*
 * Completes a diary delete request. After the base class handles the result, a successful delete
 * removes the note at the stored index from the fragment's list, refreshes the list and updates
 * the plant state.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;

import com.nd.meltelix.d.garden.GardenNoteDelCallback;

final class DiaryDeleteCallback extends GardenNoteDelCallback {

    DiaryDeleteCallback(DiaryListAdapter self, Activity activity, final int index) {
        super(activity);
        this.adapter = self;
        this.position = index;
    }

    private DiaryListAdapter adapter;
    /**
     * This is an index into fragment.notes, already shifted down by one for the header row.
     * Removal uses this index alone, so the list must keep the same order until the response
     * arrives.
     */
    private final int position;

    @Override
    protected void onDeleteResult(boolean success, String errorMsg) {
        super.onDeleteResult(success, errorMsg);

        if (success) {
            adapter.fragment.notes.remove(position);
            adapter.fragment.adapter5.notifyDataSetChanged();
            adapter.fragment.refreshPlantState();
        }
    }
}
