/*
 * Clear button for the plant encyclopedia search bar. It empties the search text, hides the
 * keyboard and closes the screen, so clearing also leaves the search.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class PlantEncyclopediaSearchClearListener implements View.OnClickListener {
    private PlantEncyclopediaSearchBarActivity activity;

    PlantEncyclopediaSearchClearListener(PlantEncyclopediaSearchBarActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
        ViewUtil.hideKeyboard(activity.context, activity.searchEdit);
        activity.finish();
    }
}
