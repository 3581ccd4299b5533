/*
 * Runs a plant encyclopedia search with the trimmed field text when the keyboard's search action
 * fires.
 */
package com.nd.meltelix.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class PlantEncyclopediaSearchEditorActionListener implements TextView.OnEditorActionListener {
    private PlantEncyclopediaSearchBarActivity activity;

    PlantEncyclopediaSearchEditorActionListener(PlantEncyclopediaSearchBarActivity act) {
        activity = act;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isOk = false;
        // Any other action id returns false, leaving it to the IME. For the search action, the
        // return value is whatever search reports.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = activity.searchEdit.getText().toString().trim();
            isOk = activity.search(key);
        }
        return isOk;

    }
}
