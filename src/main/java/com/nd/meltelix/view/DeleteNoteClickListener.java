/*
 * Click handler for a diary row's behavior-add icon. It opens the behavior picker anchored at the
 * row and gives it the note. A TagSelectForwarder receives the chosen behaviors and reports them
 * to the note callback.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.structure.GardenNoteData;

/**
 * @ClassName: DeleteNoteClickListener
 */


final class DeleteNoteClickListener implements View.OnClickListener {
    private final int position;
    private final Activity activity;
    private final GardenNoteData noteData;
    private final NoteActionListener callback;
    private DailyRecordItemView owner;

    DeleteNoteClickListener(DailyRecordItemView owner, Activity activity, int position, GardenNoteData noteData,
            NoteActionListener callback) {
        this.owner = owner;
        this.activity = activity;
        this.position = position;
        this.noteData = noteData;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The forwarder captures the position and note that were fixed when bind created this
        // listener.
        BehaviorSelectListener behaviorSelectListener =
                new TagSelectForwarder(owner, callback, position, noteData);

        BehaviorPickerView.show(activity, owner.rootView, noteData, behaviorSelectListener);
    }
}
