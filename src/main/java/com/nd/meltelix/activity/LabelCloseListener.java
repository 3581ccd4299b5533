/*
 * Click handler that finishes the LabelActivity it holds; the clicked view is not inspected.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class LabelCloseListener implements View.OnClickListener {
    
    private LabelActivity activity;

    LabelCloseListener(LabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
