/*
 * Click handler for a catalogue row without children; it hands the bound catalogue entry to the
 * callback's openDetail. A null callback makes the click do nothing.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.fragment.CatalogueCallback;

final class ArrowItemClickListener implements View.OnClickListener {

    private final CatalogueCallback listener;

    private final PlantCatalogueData data;

    ArrowItemClickListener(CatalogueArrowItemView itemView, CatalogueCallback listener, PlantCatalogueData data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.openDetail(data);
        }
    }
}
