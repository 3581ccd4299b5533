/*
 * Toggles a note's selection on click. If the clicked view is currently selected, the note id is
 * removed from the fragment's imageMap. Otherwise the id is stored as both key and value. The
 * fragment's adapter is then notified.
 */
package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.util.AppUtils;

final class RecordSelectClickListener implements View.OnClickListener {

    private ShareRecordAdapter mAdapter;
    private final GardenNoteData note;

    RecordSelectClickListener(ShareRecordAdapter adapter, GardenNoteData note) {
        this.mAdapter = adapter;
        this.note = note;
    }

    @Override
    public final void onClick(final View v) {

        AppUtils.reportClickEvent("plant_share", "选择记录");
        if (v.isSelected()) {
            // The view's selected state is not changed here; it is set again when the row is
            // redrawn.
            mAdapter.fragment.imageMap.remove(String.valueOf(note.noteid));
        } else {
            mAdapter.fragment.imageMap.put(String.valueOf(note.noteid), String.valueOf(note.noteid));
        }
        mAdapter.fragment.adapter.notifyDataSetChanged();
    }
}
