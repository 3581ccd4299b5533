/*
 * Throttled click handler for the free-share apply button that forwards each click passed on by
 * ThrottledClickListener to an optional ApplyCallback.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.util.ThrottledClickListener;

final class ApplyClickListener extends ThrottledClickListener {

    private final ApplyCallback callback;

    ApplyClickListener(FreeShareBottomView bottomView, ApplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onThrottledClick(View v) {
        // A null callback turns the click into a no-op.
        if (callback != null) {
            callback.onApply();
        }
    }
}
