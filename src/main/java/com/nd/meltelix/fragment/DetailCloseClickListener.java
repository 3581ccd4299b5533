/*
 * Click handler that finishes the activity hosting its PlantEncyclopediaDetailFragment, so a tap
 * closes the whole screen rather than only the fragment.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class DetailCloseClickListener implements View.OnClickListener {
    private PlantEncyclopediaDetailFragment f = null;

    DetailCloseClickListener(PlantEncyclopediaDetailFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.f.activity.finish();
    }
}
