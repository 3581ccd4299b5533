/*
 * Confirm action for the diary delete dialog. On confirm, it passes the stored position and note
 * to the callback's onNoteUpdated, and it does nothing when the callback is null. The owning
 * handler argument is not kept.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.base.dialog.BaseStore;
import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.structure.GardenNoteData;

/**
 * @ClassName: DeleteConfirmAction
 */


final class DeleteConfirmAction extends BaseStore {
    private final GardenNoteData noteData;
    private final int position;
    private final NoteActionListener callback;


    DeleteConfirmAction(NoteDeleteHandler owner, NoteActionListener callback, final int position,
            GardenNoteData noteData) {
        this.callback = callback;
        this.position = position;
        this.noteData = noteData;
    }

    @Override
    public void onConfirm() {

        if (callback != null) {
            callback.onNoteUpdated(position, noteData);
        }

    }
}
