/*
 * Passes a loaded page of notes and its timestamp to the list fragment, with reset saying whether
 * the page replaces or extends the list, and stops the pull-to-refresh animation when loading
 * ends.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.d.garden.NoteListCallback;

import java.util.List;

final class DiaryListLoadCallback extends NoteListCallback {

    DiaryListLoadCallback(GardenDailyRecordListFragment self, final boolean reset) {
        this.fragment = self;
        this.reset = reset;
    }

    private final boolean reset;

    private GardenDailyRecordListFragment fragment;

    @Override
    protected void onNotesLoaded(List<GardenNoteData> datas, long timestamp) {
        fragment.handleResponseAt(reset, timestamp, datas);
    }

    @Override
    public void hideLoading() {
        fragment.refreshListView.onRefreshComplete();
    }
}
