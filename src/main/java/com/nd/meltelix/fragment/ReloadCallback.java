/*
 * Rebinds the edit fragment through bindActivity once the awaited action reports that it has
 * finished.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.activity.ActionCallback;

final class ReloadCallback implements ActionCallback {

    ReloadCallback(GardenNoteEditFragment self) {
        this.fragment = self;
    }

    private GardenNoteEditFragment fragment;

    @Override
    public void onFinished() {
        fragment.bindActivity();
    }
}
