/*
 * Tracks soft-keyboard visibility for MelteLixMainActivity and broadcasts "soft_keyboard_show" and
 * "soft_keyboard_hide" on the default EventBus. The popupShowing flag makes sure an event is
 * posted only when the state actually changes.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.callback.SimpleListener;

import de.greenrobot.event.EventBus;

final class MainKeyboardVisibilityListener implements SimpleListener {

    private MelteLixMainActivity activity;

    MainKeyboardVisibilityListener(MelteLixMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        if (!this.activity.popupShowing) {
            this.activity.popupShowing = true;
            EventBus.getDefault().post("soft_keyboard_show");
        }
    }

    @Override
    public final void onStop() {
        if (this.activity.popupShowing) {
            // Clears the static popupView before the hide event goes out.
            MelteLixMainActivity.popupView = null;
            this.activity.popupShowing = false;
            EventBus.getDefault().post("soft_keyboard_hide");
        }
    }
}
