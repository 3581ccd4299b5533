/*
 * Result callback for PlantEncyclopediaCatalogue4Fragment's plant list. A failed request shows a
 * failure toast, a null or empty result shows a no-results toast, and a non-empty one goes to the
 * fragment's addItems with the total count; hideLoading stops the fragment's refreshView.
 */
package com.nd.meltelix.fragment;

import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PlantInfoData;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.d.garden.PlantInfoListCallback;

import java.util.List;

final class PlantInfoLoadTask extends PlantInfoListCallback {
    private PlantEncyclopediaCatalogue4Fragment f = null;
    private final boolean clearExisting;

    PlantInfoLoadTask(PlantEncyclopediaCatalogue4Fragment fragment, boolean clearExisting) {
        this.f = fragment;
        // Decides whether results replace the entries already shown or are appended to them.
        this.clearExisting = clearExisting;
    }

    @Override
    public final void onFailure(HttpResult result) {
        Toast.makeText(this.f.activity, R.string.search_knowledge_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void onPlantsLoaded(List<PlantInfoData> infoList, long count) {
        // An empty result leaves the list untouched even when clearExisting is true, so earlier
        // entries stay on screen.
        if ((infoList == null) || (infoList.size() <= 0))
            Toast.makeText(this.f.activity, R.string.search_knowledge_empty, Toast.LENGTH_SHORT).show();
        else
            this.f.addItems(this.clearExisting, count, infoList);
    }

    @Override
    public final void hideLoading() {
        this.f.refreshView.onRefreshComplete();
    }
}
