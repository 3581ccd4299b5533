/*
 * Receives the option picked in the diary edit popup. onEdit hands the note to the callback's
 * onNoteSelected. onDelete shows a confirmation dialog naming the note's date, and
 * DeleteConfirmAction reports the note and position through the callback only if the user
 * confirms.
 */
package com.nd.meltelix.view;

import android.app.Activity;

import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.structure.GardenNoteData;

/**
 * @ClassName: NoteDeleteHandler
 */


final class NoteDeleteHandler implements OnDiaryEditListener {
    private final Activity activity;
    private final NoteActionListener callback;
    private final int position;
    private final GardenNoteData noteData;

    NoteDeleteHandler(DailyRecordItemView owner, GardenNoteData noteData, Activity activity, NoteActionListener callback, int position) {
        this.noteData = noteData;
        this.activity = activity;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onEdit() {
        if (callback != null) {
            callback.onNoteSelected(noteData);
        }
    }

    @Override
    public void onDelete() {

        // String concatenation turns a null notedate into the text "null" inside the message.
        String msg = "确实要删除 " + noteData.notedate + " 这条记录吗？";
        PopupContentView.showRecordDialog(activity, "删除成长日记",
                msg, new DeleteConfirmAction(this ,callback, position, noteData));
    }
}
