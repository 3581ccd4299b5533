/*
 * Tracks whether the quick reply view counts as showing on SinglePostDetailActivity: onStart only
 * raises the flag, while onStop clears it and hides the quickReply view. Because onStop checks the
 * flag first, it hides the view only when the flag was set.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.callback.SimpleListener;

final class LoadingStateListener implements SimpleListener {

    private SinglePostDetailActivity activity;

    LoadingStateListener(SinglePostDetailActivity activity) {
        this.activity = activity;
    }

    public final void onStart() {
        if (!activity.quickReplyShowing) {
            activity.quickReplyShowing = true;
        }
    }

    public final void onStop() {
        if (activity.quickReplyShowing) {
            activity.quickReplyShowing = false;
            activity.quickReply.setVisibility(View.GONE);
        }
    }
}
