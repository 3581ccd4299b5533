/*
 * Click listener that finishes the CommentActivity it was built with, closing that screen whenever
 * its view is tapped.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class CommentBackListener implements View.OnClickListener {
    private CommentActivity activity;

    CommentBackListener(CommentActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
