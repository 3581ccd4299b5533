/*
 * Back handler for the plant encyclopedia search bar. It hides the soft keyboard from the search
 * field and then finishes the screen.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class PlantEncyclopediaSearchBackListener implements View.OnClickListener {
    private PlantEncyclopediaSearchBarActivity activity;

    PlantEncyclopediaSearchBackListener(PlantEncyclopediaSearchBarActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        ViewUtil.hideKeyboard(activity.context, activity.searchEdit);
        activity.finish();
    }
}
