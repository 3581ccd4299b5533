/*
 * Runnable that resets the first picture in FreeShareActivity's editor when it runs.
 */
package com.nd.meltelix.activity;

final class FreeShareRefreshTask implements Runnable {

    private FreeShareActivity activity;

    FreeShareRefreshTask(FreeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.editPost.resetFirstPicture();
    }
}
