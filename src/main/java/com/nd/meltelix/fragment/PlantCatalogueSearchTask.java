/*
 * Request callback for PlantEncyclopediaCatalogue2Fragment built on
 * PlantCatalogueSublistFxCallback with a cache key, catalogue id and priority. Results arriving in
 * onCataloguesLoaded go to the fragment's listAdapter, and hideLoading stops the fragment's
 * pullList.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.PlantCatalogueSublistFxCallback;

import java.util.List;

final class PlantCatalogueSearchTask extends PlantCatalogueSublistFxCallback {
    private PlantEncyclopediaCatalogue2Fragment f = null;
    private final boolean clearExisting;

    PlantCatalogueSearchTask(PlantEncyclopediaCatalogue2Fragment fragment, Context context, String cacheKey, int page, int catalogueId, RequestPriority priority, boolean clearExisting) {
        super(context, cacheKey, 1, catalogueId, priority);
        this.f = fragment;
        // Decides whether results replace the groups already shown or are appended to them.
        this.clearExisting = clearExisting;
    }

    @Override
    protected final void onCataloguesLoaded(List<PlantCatalogueData> list) {
        // The list is passed through as received, including null.
        this.f.listAdapter.updateItems(this.clearExisting, list);
    }

    @Override
    public final void hideLoading() {
        this.f.pullList.onRefreshComplete();
    }
}
