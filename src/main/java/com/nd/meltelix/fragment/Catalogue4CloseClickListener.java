/*
 * Click handler that finishes the activity hosting its PlantEncyclopediaCatalogue4Fragment, so a
 * tap closes the whole screen rather than only the fragment.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class Catalogue4CloseClickListener implements View.OnClickListener {
    private PlantEncyclopediaCatalogue4Fragment f = null;

    Catalogue4CloseClickListener(PlantEncyclopediaCatalogue4Fragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.f.activity.finish();
    }
}
