/*
 * Hides the letterHint view of the given ContactSearchActivity when run, and keeps that activity
 * referenced until then.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class HideHintRunnable implements Runnable {
    private ContactSearchActivity activity;

    HideHintRunnable(ContactSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.letterHint.setVisibility(View.GONE);
    }

}
