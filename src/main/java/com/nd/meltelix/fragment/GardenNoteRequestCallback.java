/*
 * Notes-list callback for the daily record share list. It hands loaded notes to handleResponseAt
 * with its refresh flag and ends the pull-to-refresh in hideLoading.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.d.garden.NoteListResponseCallback;

import java.util.List;

final class GardenNoteRequestCallback extends NoteListResponseCallback {
	private GardenDailyRecordShareListFragment fragment;
	private final boolean refresh;

	GardenNoteRequestCallback(GardenDailyRecordShareListFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	protected final void onNotesLoaded(List<GardenNoteData> notes) {
		// Passes 0 as the time value, since this response supplies none.
		fragment.handleResponseAt(refresh, 0, notes);
	}

	@Override
	public final void hideLoading() {
		fragment.refreshListView.onRefreshComplete();
	}
}
