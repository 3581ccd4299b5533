package com.nd.meltelix.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Runs a search when the keyboard's search action fires in HomePageSearchBarActivity's search box.
 * The text is trimmed and passed to the activity's static search method, and that method's result
 * tells the editor whether the action was consumed.
 */
final class HomeSearchEditorActionListener implements TextView.OnEditorActionListener {

    private HomePageSearchBarActivity activity;

    HomeSearchEditorActionListener(HomePageSearchBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId,
            KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String searchTxt = activity.searchEdit.getText().toString()
                        .trim();
                return HomePageSearchBarActivity.search(activity, searchTxt);
            default:
                // Any other action returns false, so the editor's default handling continues.
                return false;
        }
    }
}
