/*
 * Click handler that forwards a tap to the note callback's onRefresh and does nothing when no
 * callback was given. The owner header argument is not stored.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.callback.NoteActionListener;

/**
 * @ClassName: AddRecordClickListener
 */


final class AddRecordClickListener implements View.OnClickListener {

    private final NoteActionListener callback;

    AddRecordClickListener(PlantRecordHeader owner, NoteActionListener noteActionListener) {
        this.callback = noteActionListener;
    }

    @Override
    public void onClick(View v) {

        if (callback != null) {
            callback.onRefresh();
        }
    }
}
