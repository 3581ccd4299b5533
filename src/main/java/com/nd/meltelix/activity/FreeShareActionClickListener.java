/*
 * Click handler that leaves the decision entirely to FreeShareActivity.confirmExitOrFinish.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class FreeShareActionClickListener implements View.OnClickListener {

    private FreeShareActivity activity;

    FreeShareActionClickListener(FreeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.confirmExitOrFinish();
    }
}
