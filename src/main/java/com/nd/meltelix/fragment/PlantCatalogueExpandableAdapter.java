package com.nd.meltelix.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.activity.PlantEncyclopediaCatalogue4Activity;
import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.view.CatalogueSubItemView;
import com.nd.meltelix.view.CatalogueArrowItemView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi"})
public final class PlantCatalogueExpandableAdapter extends ExpandableDataAdapter implements CatalogueCallback {
    private PlantEncyclopediaCatalogue2Fragment f = null;
    private List<PlantCatalogueData> items = new ArrayList<PlantCatalogueData>();

    public PlantCatalogueExpandableAdapter(PlantEncyclopediaCatalogue2Fragment fragment) {
        this.f = fragment;
    }

    private PlantCatalogueData getCatalogueAt(int paramInt) {
        return this.items.get(paramInt);
    }

    // An out-of-range index or a null mSubList gives null instead of throwing. Child views may
    // therefore be bound with null.
    private PlantCatalogueData getSubCatalogueAt(int paramInt1, int paramInt2) {
        try {
            PlantCatalogueData pData = ((PlantCatalogueData) this.items.get(paramInt1)).mSubList.get(paramInt2);
            return pData;
        } catch (Exception localException) {
        }
        return null;
    }

    @Override
    public final void setGroupExpanded(int position, boolean isExpanded) {
        // isExpanded is the state before the click, so the group flips. Only expanding is
        // animated.
        if (isExpanded)
            this.f.listView.collapseGroup(position);
        else
            this.f.listView.expandGroup(position, true);
    }

    @Override
    public final void openDetail(PlantCatalogueData data) {
        Intent localIntent = new Intent(this.f.activity, PlantEncyclopediaCatalogue4Activity.class);
        // putExtra accepts this only because PlantCatalogueData is Serializable or Parcelable.
        localIntent.putExtra("key_pe_data", data);
        this.f.activity.startActivity(localIntent);
    }

    @Override
    public final void setData(boolean paramBoolean, List<?> paramList) {
    }

    @Override
    public final boolean hasItems() {
        return !this.items.isEmpty();
    }

    public final void updateItems(boolean paramBoolean, List<PlantCatalogueData> list) {
        // This is read before clearing. The first group auto-expands only when the list goes from
        // empty to filled, not on later appends or reloads.
        boolean bool = this.items.isEmpty();
        if (paramBoolean)
            this.items.clear();
        if (list != null)
            this.items.addAll(list);
        notifyDataSetChanged();
        if ((bool) && (!this.items.isEmpty()))
            this.f.listView.expandGroup(0);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return getSubCatalogueAt(groupPosition, childPosition);
    }

    @Override
    public final long getChildId(int paramInt1, int paramInt2) {
        // The id is child + group × group count, e.g. group 2, child 1 with 5 groups gives 11.
        return paramInt2 + paramInt1 * this.items.size();
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean paramBoolean, View paramView, ViewGroup paramViewGroup) {
        PlantCatalogueData localPlantCatalogueData = getSubCatalogueAt(groupPosition, childPosition);
        CatalogueSubItemView itemview = null;
        if ((paramView instanceof CatalogueSubItemView))
            itemview = (CatalogueSubItemView) paramView;
        if (itemview == null)
            itemview = new CatalogueSubItemView(this.f.activity);
        FragmentActivity activity = this.f.activity;
        itemview.bind(this.f.listAdapter, localPlantCatalogueData, childPosition);
        return itemview;
    }

    @Override
    public final int getChildrenCount(int paramInt) {
        // A missing group or a null mSubList counts as zero children.
        try {
            int j = ((PlantCatalogueData) this.items.get(paramInt)).mSubList.size();
            return j;
        } catch (Exception localException) {
        }
        return 0;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return getCatalogueAt(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return this.items.size();
    }

    @Override
    public final long getGroupId(int paramInt) {
        return paramInt;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View paramView, ViewGroup paramViewGroup) {
        PlantCatalogueData localPlantCatalogueData = getCatalogueAt(groupPosition);
        // Tells the group view whether this group has any children to expand.
        boolean bool = getChildrenCount(groupPosition) != 0;
        CatalogueArrowItemView itemview = null;
        if ((paramView instanceof CatalogueArrowItemView))
            itemview = (CatalogueArrowItemView) paramView;
        if (itemview == null)
            itemview = new CatalogueArrowItemView(this.f.activity);
        FragmentActivity activity = this.f.activity;
        itemview.bind(this.f.listAdapter, localPlantCatalogueData, groupPosition, isExpanded, bool);
        return itemview;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int paramInt1, int paramInt2) {
        return true;
    }
}
