/*
 * Runnable, posted to the editor view, that adds one scaled picture to FreeShareActivity's editor.
 * Exceptions from addPicture are printed to standard error and swallowed, so a failed add does not
 * crash the UI thread.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.LocalBitmapInfo;

final class FreeShareBitmapTask implements Runnable {

    private final LocalBitmapInfo info;
    private FreeShareBitmapCallback owner;

    FreeShareBitmapTask(FreeShareBitmapCallback owner, LocalBitmapInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        try {
            this.owner.activity.editPost.addPicture(this.owner.activity.activity,
                    this.info);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }
}
