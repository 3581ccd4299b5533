package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.data.structure.GardenNoteData;

/**
 * A click on the photo area hands this note to GardenShareChooseRecordListFragment.openPhotoSlides,
 * with the fragment's activity as the context.
 */
final class RecordPhotoClickListener implements View.OnClickListener {

    private ShareRecordAdapter mAdapter;
    private final GardenNoteData note;

    RecordPhotoClickListener(ShareRecordAdapter adapter, GardenNoteData note) {
        this.mAdapter = adapter;
        this.note = note;
    }

    @Override
    public final void onClick(final View v) {
        GardenShareChooseRecordListFragment.openPhotoSlides(mAdapter.fragment,
                mAdapter.fragment.activity, note);
    }
}
