/*
 * Receives a scaled picture for FreeShareActivity. When the result is not null, it posts a
 * FreeShareBitmapTask to the editor view so the picture is added on the UI thread.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.ScaleCallback;

final class FreeShareBitmapCallback extends ScaleCallback {

    final FreeShareActivity activity;

    FreeShareBitmapCallback(FreeShareActivity freeShareActivity) {
        this.activity = freeShareActivity;
    }

    @Override
    public final void onScaled(LocalBitmapInfo info) {
        if (info != null) {
            this.activity.editPost.post(new FreeShareBitmapTask(this, info));
        }
    }
}
