/*
 * Search-button handler that trims the text in searchEditText and hands it to
 * LabelSearchBarActivity.search; the boolean that search returns is ignored here.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class LabelSearchClickListener implements View.OnClickListener {
    
    private LabelSearchBarActivity activity;

    LabelSearchClickListener(LabelSearchBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String keyword = this.activity.searchEditText.getText().toString().trim();
        LabelSearchBarActivity.search(this.activity, keyword);
    }

}
