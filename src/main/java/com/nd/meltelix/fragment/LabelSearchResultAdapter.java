/*
 * Holds the label search results in its own list and draws each one as a LabelItemView. setData
 * fills the list and redraws at once. hasItems reports content when the fragment's needsReload
 * flag is set or results exist.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.view.LabelItemView;

import java.util.ArrayList;
import java.util.List;

final class LabelSearchResultAdapter extends DataAdapter
{
    private List<LabelInfo> items;
    private LabelSearchResultFragment fragment;

    private LabelSearchResultAdapter(LabelSearchResultFragment fragment)
    {
        this.items = new ArrayList<LabelInfo>();
        this.fragment = fragment;
    }

    LabelSearchResultAdapter(LabelSearchResultFragment fragment, byte dummy)
    {
        this(fragment);
    }

    @Override
    public final void setData(boolean isRefresh, List<?> data)
    {
        // A refresh replaces the results. Otherwise the new page is appended.
        if (isRefresh)
        {
            items.clear();
        }

        if (data != null)
        {
            for (int i = 0, size = data.size(); i < size; i++)
            {
                Object object = data.get(i);
                // Entries of other types are skipped, and a null list adds nothing.
                if (object instanceof LabelInfo)
                {
                    LabelInfo bean = (LabelInfo) object;
                    items.add(bean);
                }
            }
        }
        // The redraw happens here, so callers need not notify after setData.
        notifyDataSetChanged();
    }

    @Override
    public final boolean hasItems()
    {
        // Example: with needsReload false and no results this returns false. With needsReload true
        // it returns true even when the list is empty.
        return fragment.needsReload.get() || !items.isEmpty();
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        LabelItemView labelItemView = null;
        // Reuses a recycled LabelItemView when given one. Otherwise a new view is built for this
        // row.
        if (convertView instanceof LabelItemView)
        {
            labelItemView = (LabelItemView) convertView;
            convertView = labelItemView;
        }
        if (labelItemView == null)
        {
            labelItemView = new LabelItemView(fragment.activity);
            convertView = labelItemView;
        }
        LabelInfo item = (LabelInfo) getItem(position);
        labelItemView.bind(fragment.activity, item);
        return convertView;
    }
}
