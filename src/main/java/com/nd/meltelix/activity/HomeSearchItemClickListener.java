/*
 * Handles taps on a search-history row: it hides the keyboard, then searches for the entry at the
 * tapped position.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.nd.meltelix.util.ViewUtil;

final class HomeSearchItemClickListener implements AdapterView.OnItemClickListener {

    private HomePageSearchBarActivity activity;

    HomeSearchItemClickListener(HomePageSearchBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view,
            int position, long id) {
        ViewUtil.hideKeyboard(activity.activity, activity.searchEdit);
        // The position indexes activity.history directly, so the rows shown must follow that
        // list's order.
        HomePageSearchBarActivity.search(activity, activity.history.get(position));
    }
}
