/*
 * Click handler that finishes the activity hosting its PlantEncyclopediaCatalogue2Fragment, so a
 * tap closes the whole screen rather than only the fragment.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class Catalogue2CloseClickListener implements View.OnClickListener {
    private PlantEncyclopediaCatalogue2Fragment f = null;

    Catalogue2CloseClickListener(PlantEncyclopediaCatalogue2Fragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.f.activity.finish();
    }
}
