/*
 * Clear button of the search bar: it empties the search field, hides the keyboard and closes the
 * screen, so clearing also leaves the search.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class SearchBarClearListener implements View.OnClickListener {

    private HomePageSearchBarActivity activity;

    SearchBarClearListener(HomePageSearchBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");

        ViewUtil.hideKeyboard(activity.activity, activity.searchEdit);

        activity.finish();
    }

}
