/*
 * A tap on a diary row's edit icon opens a bottom popup of edit and delete options anchored at the
 * row. A NoteDeleteHandler, built from the captured note, activity, callback and position,
 * receives the chosen option. Edit hands the note to the callback, and delete asks for
 * confirmation first.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.structure.GardenNoteData;

/**
 * @ClassName: EditNoteClickListener
 */


final class EditNoteClickListener implements View.OnClickListener {
    private final int position;
    private final Activity activity;
    private final GardenNoteData noteData;
    private final NoteActionListener callback;
    private DailyRecordItemView owner;

    EditNoteClickListener(DailyRecordItemView owner, Activity activity, int position, GardenNoteData noteData,
            NoteActionListener callback) {
        this.owner = owner;
        this.activity = activity;
        this.position = position;
        this.noteData = noteData;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        View anchor = owner.rootView;

        // A fresh handler is built on each tap from the values captured when bind created this
        // listener.
        OnDiaryEditListener listener = new NoteDeleteHandler(owner ,noteData, activity, callback, position);

        BottomPopupWindow.show(activity, anchor, new DiaryEditOptionPopupView(activity, listener));
    }
}
