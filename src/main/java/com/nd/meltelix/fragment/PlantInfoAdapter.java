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

    private PlantInfoData getItemAt(int paramInt) {
        return (PlantInfoData) this.items.get(paramInt);
    }

    /**
     * This adapter takes data through setData: true replaces, false appends. Because of the
     * unchecked cast, a list of another type fails only when a row is read.
     */
    @Override
    public final void setData(boolean paramBoolean, List<?> paramList) {
        if (paramBoolean)
            this.items.clear();
        if (paramList != null)
            this.items.addAll((List<PlantInfoData>) paramList);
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
    public final Object getItem(int paramInt) {
        return getItemAt(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // Row ids are positions, so they shift when the list is replaced.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        PlantInfoData localPlantInfoData = getItemAt(paramInt);
        PlantInfoItemView infoItemView = null;
        // The recycled view is reused only when it is already a PlantInfoItemView; otherwise a new
        // one is built.
        if ((paramView instanceof PlantInfoItemView))
            infoItemView = (PlantInfoItemView) paramView;
        if (infoItemView == null)
            infoItemView = new PlantInfoItemView(this.f.activity);
        infoItemView.bind(this.f.activity, localPlantInfoData);
        return infoItemView;
    }
}
