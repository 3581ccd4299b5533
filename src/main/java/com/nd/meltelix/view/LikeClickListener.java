/*
 * A tap on a diary row's like area passes the bound note to the callback's onNoteDeleted, and does
 * nothing when there is no callback. The owner row is not kept.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.structure.GardenNoteData;

/**
 * @ClassName: LikeClickListener
 */


final class LikeClickListener implements View.OnClickListener {
    private final NoteActionListener callback;
    private final GardenNoteData noteData;

    LikeClickListener(DailyRecordItemView owner, NoteActionListener noteActionListener ,GardenNoteData noteData) {
        callback = noteActionListener;
        this.noteData = noteData;
    }

    @Override
    public void onClick(View v) {

        if (callback != null) {
            callback.onNoteDeleted(noteData);
        }
    }
}
