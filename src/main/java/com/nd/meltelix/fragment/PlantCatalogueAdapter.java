/*
 * List adapter for PlantEncyclopediaCatalogue1Fragment that keeps its own list of catalogue
 * entries and draws each as a CatalogueItemView. Data arrives only through updateItems, since the
 * inherited setData does nothing here; each update notifies the list, and getView binds the entry
 * at that position.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.view.CatalogueItemView;

import java.util.ArrayList;
import java.util.List;

public final class PlantCatalogueAdapter extends DataAdapter {
    private PlantEncyclopediaCatalogue1Fragment f = null;
    /**
     * Owned list; callers' entries are copied into it with addAll, so later changes to their lists
     * do not show up here.
     */
    private List<PlantCatalogueData> items = new ArrayList<PlantCatalogueData>();

    public PlantCatalogueAdapter(PlantEncyclopediaCatalogue1Fragment fragment) {
        this.f = fragment;
    }

    private PlantCatalogueData getItemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public final void setData(boolean clear, List<?> list) {
    }

    @Override
    public final boolean hasItems() {
        return !this.items.isEmpty();
    }

    /**
     * With clear false, new entries are appended after the existing ones; a null list adds nothing
     * but the list is still notified.
     */
    public final void updateItems(boolean clear, List<PlantCatalogueData> list) {
        if (clear)
            this.items.clear();
        if (list != null)
            this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they shift when entries are cleared or inserted.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlantCatalogueData data = getItemAt(position);
        CatalogueItemView itemview = null;
        // The recycled view is reused only when it is already a CatalogueItemView; otherwise
        // a new one is built.
        if ((convertView instanceof CatalogueItemView))
            itemview = (CatalogueItemView) convertView;
        if (itemview == null)
            itemview = new CatalogueItemView(this.f.activity);
        // Binding runs on every call, recycled or new, so a reused view always shows the current
        // entry.
        itemview.bind(this.f.activity, data);
        return itemview;
    }
}
