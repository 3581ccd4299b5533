/*
 * Shows a short access-error toast on the note-edit fragment's activity and then finishes that
 * activity, so the screen closes once the message is queued.
 */
package com.nd.meltelix.fragment;

import android.widget.Toast;

final class AccessErrorRunnable implements Runnable {

    AccessErrorRunnable(GardenNoteEditFragment self) {
        this.fragment = self;
    }

    private GardenNoteEditFragment fragment;

    @Override
    public void run() {
        Toast.makeText(fragment.activity, "访问错误", Toast.LENGTH_SHORT).show();
        fragment.activity.finish();
    }
}
