/*
 * Back-button handler that finishes HotestWaterfallPostListActivity directly, with no
 * confirmation.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class HotestWaterfallBackClickListener implements View.OnClickListener {

    private HotestWaterfallPostListActivity activity;

    HotestWaterfallBackClickListener(HotestWaterfallPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
