/*
 * Two-level adapter for PlantEncyclopediaCatalogue2Fragment's expandable list: each group is a
 * catalogue entry and its children are that entry's mSubList. It also implements
 * CatalogueCallback, acting on the fragment's listView and opening
 * PlantEncyclopediaCatalogue4Activity for an entry; row views are bound with the fragment's
 * listAdapter field. Items are filled through updateItems, and group 0 is expanded automatically
 * when the list first gains entries.
 */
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

    private PlantCatalogueData getCatalogueAt(int groupPosition) {
        return this.items.get(groupPosition);
    }

    // Any exception is swallowed, so a bad group index, a null mSubList or a bad child index all
    // yield null instead of throwing.
    private PlantCatalogueData getSubCatalogueAt(int groupPosition, int childPosition) {
        try {
            PlantCatalogueData pData = ((PlantCatalogueData) this.items.get(groupPosition)).mSubList.get(childPosition);
            return pData;
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public final void setGroupExpanded(int position, boolean isExpanded) {
        // isExpanded is the group's current state, so the call flips it: an open group is
        // collapsed and a closed one is expanded with animation.
        if (isExpanded)
            this.f.listView.collapseGroup(position);
        else
            this.f.listView.expandGroup(position, true);
    }

    @Override
    public final void openDetail(PlantCatalogueData data) {
        // The entry travels as the key_pe_data extra, so PlantCatalogueData must be Parcelable or
        // Serializable for putExtra to accept it.
        Intent intent = new Intent(this.f.activity, PlantEncyclopediaCatalogue4Activity.class);
        intent.putExtra("key_pe_data", data);
        this.f.activity.startActivity(intent);
    }

    @Override
    public final void setData(boolean clear, List<?> list) {
    }

    @Override
    public final boolean hasItems() {
        return !this.items.isEmpty();
    }

    public final void updateItems(boolean clear, List<PlantCatalogueData> list) {
        // Emptiness is read before the change so group 0 is expanded only on the step from empty
        // to non-empty, not on later appends.
        boolean wasEmpty = this.items.isEmpty();
        if (clear)
            this.items.clear();
        if (list != null)
            this.items.addAll(list);
        // Notifying first lets the list know group 0 exists before expandGroup is called on it.
        notifyDataSetChanged();
        if ((wasEmpty) && (!this.items.isEmpty()))
            this.f.listView.expandGroup(0);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return getSubCatalogueAt(groupPosition, childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Ids use the group count as stride: with 5 groups, group 2 child 3 gives 3 + 2 * 5 = 13.
        return childPosition + groupPosition * this.items.size();
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PlantCatalogueData data = getSubCatalogueAt(groupPosition, childPosition);
        CatalogueSubItemView itemview = null;
        if ((convertView instanceof CatalogueSubItemView))
            itemview = (CatalogueSubItemView) convertView;
        if (itemview == null)
            itemview = new CatalogueSubItemView(this.f.activity);
        FragmentActivity activity = this.f.activity;
        // The child position is handed to the view along with the adapter and the entry.
        itemview.bind(this.f.listAdapter, data, childPosition);
        return itemview;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // A bad index or a null mSubList counts as no children instead of throwing.
        try {
            int count = ((PlantCatalogueData) this.items.get(groupPosition)).mSubList.size();
            return count;
        } catch (Exception ignored) {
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
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PlantCatalogueData data = getCatalogueAt(groupPosition);
        // False both for a null and an empty sublist; the view gets this with the expanded state.
        boolean hasChildren = getChildrenCount(groupPosition) != 0;
        CatalogueArrowItemView itemview = null;
        if ((convertView instanceof CatalogueArrowItemView))
            itemview = (CatalogueArrowItemView) convertView;
        if (itemview == null)
            itemview = new CatalogueArrowItemView(this.f.activity);
        FragmentActivity activity = this.f.activity;
        itemview.bind(this.f.listAdapter, data, groupPosition, isExpanded, hasChildren);
        return itemview;
    }

    @Override
    public final boolean hasStableIds() {
        // Stable ids let the list match groups and children across notifyDataSetChanged.
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the list.
        return true;
    }
}
