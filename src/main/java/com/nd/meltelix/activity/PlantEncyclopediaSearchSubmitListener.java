/*
 * Submit button for the plant encyclopedia search bar. It passes the trimmed field text to the
 * activity's search without checking here whether it is empty.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class PlantEncyclopediaSearchSubmitListener implements View.OnClickListener {
    private PlantEncyclopediaSearchBarActivity activity;

    PlantEncyclopediaSearchSubmitListener(PlantEncyclopediaSearchBarActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        String key = activity.searchEdit.getText().toString().trim();
        activity.search(key);
    }
}
