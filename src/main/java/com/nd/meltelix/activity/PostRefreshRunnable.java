/*
 * Posted task that makes the post editor view reset its first picture.
 */
package com.nd.meltelix.activity;

final class PostRefreshRunnable implements Runnable {

    private EditPostActivity activity;

    PostRefreshRunnable(EditPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.editView.resetFirstPicture();
    }
}
