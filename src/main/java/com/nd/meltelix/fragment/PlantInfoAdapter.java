/*
 * List adapter for PlantEncyclopediaCatalogue4Fragment that holds plant info entries and draws
 * each as a PlantInfoItemView. Unlike the catalogue adapters, data comes in through the inherited
 * setData, which can clear first and then appends.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.PlantInfoData;
import com.nd.meltelix.view.PlantInfoItemView;

import java.util.ArrayList;
import java.util.List;

public final class PlantInfoAdapter extends DataAdapter {
    private PlantEncyclopediaCatalogue4Fragment f = null;
    private List<PlantInfoData> items = new ArrayList<PlantInfoData>();

    public PlantInfoAdapter(PlantEncyclopediaCatalogue4Fragment fragment) {
        this.f = fragment;
    }

    private PlantInfoData getItemAt(int position) {
        return (PlantInfoData) this.items.get(position);
    }

    @Override
    public final void setData(boolean clear, List<?> list) {
        if (clear)
            this.items.clear();
        if (list != null)
            this.items.addAll((List<PlantInfoData>) list);
        // Notifies even when nothing changed, e.g. clear false with a null list.
        notifyDataSetChanged();
    }

    @Override
    public final boolean hasItems() {
        return !this.items.isEmpty();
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
        PlantInfoData data = getItemAt(position);
        PlantInfoItemView infoItemView = null;
        if ((convertView instanceof PlantInfoItemView))
            infoItemView = (PlantInfoItemView) convertView;
        if (infoItemView == null)
            infoItemView = new PlantInfoItemView(this.f.activity);
        // Binding runs on every call, so a recycled view always shows the current entry.
        infoItemView.bind(this.f.activity, data);
        return infoItemView;
    }
}
