/*
 * A tap on a diary row's share area opens the share option view anchored at the row, passing along
 * the bound note and the callback.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.structure.GardenNoteData;

/**
 * @ClassName: ShareNoteClickListener
 */

final class ShareNoteClickListener implements View.OnClickListener {
    private final Activity activity;
    private final GardenNoteData noteData;
    private final NoteActionListener callback;

    private DailyRecordItemView owner;

    ShareNoteClickListener(DailyRecordItemView owner, Activity activity, GardenNoteData noteData,
            NoteActionListener callback) {
        this.owner = owner;
        this.activity = activity;
        this.noteData = noteData;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // owner.rootView is the row that created this listener during bind.
        ShareOptionView.show(activity, owner.rootView, noteData, callback);
    }
}
