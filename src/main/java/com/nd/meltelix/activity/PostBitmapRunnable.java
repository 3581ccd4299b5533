/*
 * When run, adds one scaled picture to the post editor view after PostBitmapCallback has posted it
 * there. Exceptions are printed to standard error instead of propagating out of the posted task.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.LocalBitmapInfo;

final class PostBitmapRunnable implements Runnable {

    private PostBitmapCallback callback;
    private final LocalBitmapInfo bitmap;

    PostBitmapRunnable(PostBitmapCallback callback, LocalBitmapInfo bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        try {
            callback.activity.editView.addPicture(callback.activity.activity, bitmap);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

}
