/*
 * Receives the behaviors picked in the behavior picker and forwards them, with the captured note,
 * to the callback's onNotesTagged.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.structure.GardenNoteData;

import java.util.List;

/**
 * @ClassName: TagSelectForwarder
 */

final class TagSelectForwarder implements BehaviorSelectListener {
    private final int position;
    private final GardenNoteData noteData;
    private final NoteActionListener callback;


    TagSelectForwarder(DailyRecordItemView owner, NoteActionListener callback, int position,
            GardenNoteData noteData) {
        this.callback = callback;
        this.position = position;
        this.noteData = noteData;
    }

    @Override
    public void onSelected(List<Integer> behaviors) {

        // No call is made when no callback was supplied, so the selection is dropped.
        if (callback != null) {
            callback.onNotesTagged(noteData, behaviors);
        }
    }
}
