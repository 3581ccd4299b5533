/*
 * Back-button handler that finishes FreeShareWaterfallPostListActivity directly, with no
 * confirmation.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class FreeShareBackClickListener implements View.OnClickListener {

    private FreeShareWaterfallPostListActivity activity;

    FreeShareBackClickListener(FreeShareWaterfallPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
