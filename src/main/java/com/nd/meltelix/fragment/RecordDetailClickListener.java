/*
 * On a click on a note's content area, logs a plant_share click event and opens
 * GardenShareDetailActivity with the note as the data extra.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.GardenShareDetailActivity;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.util.AppUtils;

final class RecordDetailClickListener implements View.OnClickListener {

    private ShareRecordAdapter mAdapter;
    private final GardenNoteData note;

    RecordDetailClickListener(ShareRecordAdapter adapter, GardenNoteData note) {
        this.mAdapter = adapter;
        this.note = note;
    }

    @Override
    public final void onClick(final View v) {

        AppUtils.reportClickEvent("plant_share", "查看文字详细");
        // The adapter's fragment field supplies the activity, which serves both as the intent's
        // context and as the one that starts it.
        Intent intent = new Intent(mAdapter.fragment.activity, GardenShareDetailActivity.class);
        intent.putExtra("data", note);
        mAdapter.fragment.activity.startActivity(intent);

    }
}
