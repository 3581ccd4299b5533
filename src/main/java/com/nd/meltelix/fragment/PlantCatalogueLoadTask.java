/*
 * Request callback for PlantEncyclopediaCatalogue1Fragment built on PlantHomelistCallback with a
 * category and priority. Results arriving in onCatalogueList go to the fragment's listAdapter, and
 * hideLoading stops the fragment's refreshView.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.PlantHomelistCallback;

import java.util.List;

final class PlantCatalogueLoadTask extends PlantHomelistCallback {
    private PlantEncyclopediaCatalogue1Fragment f = null;
    private final boolean clearExisting;

    PlantCatalogueLoadTask(PlantEncyclopediaCatalogue1Fragment fragment, Context context, String category, int page, RequestPriority priority, boolean clearExisting) {
        super(context, category, 1, priority);
        this.f = fragment;
        // Decides whether results replace the list already shown or are appended to it.
        this.clearExisting = clearExisting;
    }

    @Override
    protected final void onCatalogueList(List<PlantCatalogueData> list) {
        // The list is passed through as received, including null.
        this.f.listAdapter.updateItems(this.clearExisting, list);
    }

    @Override
    public final void hideLoading() {
        this.f.refreshView.onRefreshComplete();
    }
}
