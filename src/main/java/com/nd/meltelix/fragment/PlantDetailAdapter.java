/*
 * Adapter for PlantEncyclopediaDetailFragment's list that shows at most one row, a PlantDetailView
 * bound with the current plant info, a related info list and share data. setInfo and setInfoList
 * only store values; neither notifies the list, so the row changes only on the next redraw.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.PlantEncyclopediaDetailShareData;
import com.nd.meltelix.data.structure.PlantInfoData;
import com.nd.meltelix.view.PlantDetailView;

import java.util.List;

public final class PlantDetailAdapter extends DataAdapter {
    private PlantInfoData info;
    private List<PlantInfoData> infoList;
    private PlantEncyclopediaDetailFragment f = null;
    private PlantEncyclopediaDetailShareData shareData = null;

    public PlantDetailAdapter(PlantEncyclopediaDetailFragment fragment) {
        this.f = fragment;
    }

    public final void setInfo(PlantInfoData data) {
        this.info = data;
    }

    public final void setInfoList(List<PlantInfoData> infoList) {
        this.infoList = infoList;
    }

    @Override
    public final void setData(boolean clear, List<?> list) {
    }

    @Override
    public final boolean hasItems() {
        // True exactly when getCount returns 1.
        int count = getCount();
        boolean result = false;
        if (count != 0)
            result = true;
        return result;
    }

    @Override
    public final int getCount() {
        // The single row appears only once info and its mDetail are both set; either being null
        // gives an empty list.
        if ((this.info == null) || (this.info.mDetail == null))
            return 0;
        return 1;
    }

    @Override
    public final Object getItem(int position) {
        // Position is ignored because there is at most one item.
        return this.info;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlantDetailView detailItemView = null;
        if ((convertView instanceof PlantDetailView))
            detailItemView = (PlantDetailView) convertView;
        if (detailItemView == null)
            detailItemView = new PlantDetailView(this.f.activity);
        // The view is rebound on every call, so newly stored info shows even in a recycled view.
        detailItemView.bind(this.f.activity, this.info, this.infoList, this.shareData);
        return detailItemView;
    }
}
