/*
 * Click listener that finishes the SinglePostDetailActivity it holds, closing that screen when its
 * view is tapped.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {

    private SinglePostDetailActivity activity;

    FinishOnClickListener(SinglePostDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
