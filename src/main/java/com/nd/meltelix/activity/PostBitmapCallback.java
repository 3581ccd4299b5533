/*
 * Receives a scaled post picture and posts a PostBitmapRunnable to the editor view, so the picture
 * is added on the UI thread; null results are dropped.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.ScaleCallback;

final class PostBitmapCallback extends ScaleCallback {

    final EditPostActivity activity;

    PostBitmapCallback(EditPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScaled(LocalBitmapInfo bitmap) {
        if (bitmap == null) {
            return;
        }

        activity.editView.post(new PostBitmapRunnable(this, bitmap));
    }

}
