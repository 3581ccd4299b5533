/*
 * Back-button handler that hides the soft keyboard from searchEditText, using the activity's
 * context, and then finishes LabelSearchBarActivity.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class LabelSearchBackListener implements View.OnClickListener {
    
    private LabelSearchBarActivity activity;

    LabelSearchBackListener(LabelSearchBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ViewUtil.hideKeyboard(this.activity.context, this.activity.searchEditText);
        this.activity.finish();
    }
    
}
