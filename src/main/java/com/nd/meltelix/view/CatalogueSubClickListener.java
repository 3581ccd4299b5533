/*
 * Click handler for a child row under an expanded catalogue group; it passes the bound entry to
 * the callback's openDetail. The click is ignored when no callback was supplied.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.fragment.CatalogueCallback;

final class CatalogueSubClickListener implements View.OnClickListener {
    private final CatalogueCallback listener;

    private final PlantCatalogueData data;

    CatalogueSubClickListener(CatalogueSubItemView itemView, CatalogueCallback listener, PlantCatalogueData data) {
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
