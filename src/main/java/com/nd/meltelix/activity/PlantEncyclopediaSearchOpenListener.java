/*
 * Opens the plant encyclopedia search bar from the catalogue screen. The screen is started through
 * the catalogue's activity field and no extras are added.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.view.View;

final class PlantEncyclopediaSearchOpenListener implements View.OnClickListener {
    private PlantEncyclopediaCatalogue1Activity activity;

    PlantEncyclopediaSearchOpenListener(PlantEncyclopediaCatalogue1Activity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                activity.activity,
                PlantEncyclopediaSearchBarActivity.class);
        activity.activity.startActivity(intent);
    }
}
