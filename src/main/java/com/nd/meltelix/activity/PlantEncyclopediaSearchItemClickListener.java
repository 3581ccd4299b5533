/*
 * Runs a plant encyclopedia search for a tapped history entry. It hides the keyboard first, then
 * passes the entry to the activity's search.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.nd.meltelix.util.ViewUtil;

final class PlantEncyclopediaSearchItemClickListener implements AdapterView.OnItemClickListener {
    private PlantEncyclopediaSearchBarActivity activity;

    PlantEncyclopediaSearchItemClickListener(PlantEncyclopediaSearchBarActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        ViewUtil.hideKeyboard(activity.context, activity.searchEdit);
        // The list position indexes the activity's history list directly, so the list view must
        // show that list in the same order.
        String key = activity.history.get(position);
        activity.search(key);
    }
}
