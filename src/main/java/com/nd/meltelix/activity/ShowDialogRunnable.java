/*
 * Runnable that hands its activity, message and follow-up action to
 * ResourceUpdater.loadFileResource when run; all three are fixed at construction.
 */
package com.nd.meltelix.activity;

import android.app.Activity;

import com.nd.meltelix.util.ResourceUpdater;

final class ShowDialogRunnable implements Runnable {
    private final Activity activity;
    private final String message;
    private final Runnable action;

    ShowDialogRunnable(Activity activity, String message, Runnable action) {
        this.activity = activity;
        this.message = message;
        this.action = action;
    }

    public final void run() {
        ResourceUpdater.loadFileResource(activity, message, action);
    }
}
