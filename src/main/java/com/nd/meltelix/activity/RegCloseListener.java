/*
 * Click handler that finishes the RegActivity it was constructed with, for any clicked view.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class RegCloseListener implements View.OnClickListener {
    
    private RegActivity activity;

    RegCloseListener(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
