/*
 * Clear-button handler that empties searchEditText, hides the keyboard and then finishes
 * LabelSearchBarActivity, so it closes the screen rather than only clearing the field.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class LabelSearchBarClearListener implements View.OnClickListener {
    
    private LabelSearchBarActivity activity;

    LabelSearchBarClearListener(LabelSearchBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.searchEditText.setText("");
        ViewUtil.hideKeyboard(this.activity.context, this.activity.searchEditText);
        this.activity.finish();
    }

}
