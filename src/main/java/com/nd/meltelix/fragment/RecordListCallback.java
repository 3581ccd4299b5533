/*
 * Callback for a note list request from GardenShareChooseRecordListFragment. Loaded notes go to
 * handleResponseAt with the reset flag and the data version. hideLoading ends the refresh on the
 * fragment's refreshListView.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.d.garden.NoteListCallback;
import com.nd.meltelix.data.structure.GardenNoteData;

import java.util.List;

final class RecordListCallback extends NoteListCallback {

    private GardenShareChooseRecordListFragment mFragment;
    private final boolean resetData;

    RecordListCallback(GardenShareChooseRecordListFragment fragment,
                       boolean resetData) {
        this.mFragment = fragment;
        this.resetData = resetData;
    }

    @Override
    protected final void onNotesLoaded(List<GardenNoteData> newData, long dataVersion) {
        mFragment.handleResponseAt(resetData, dataVersion, newData);
    }

    @Override
    public final void hideLoading() {
        this.mFragment.refreshListView.onRefreshComplete();
    }
}
