/*
 * Feeds LabelFragment's list from state held in the fragment: labels holds the labels, and a
 * group, when set, adds one row at the top. setData fills labels and setGroupInfo swaps the group.
 * getCount, getItem and getView shift positions by one while a group is present, so the group row
 * and the label rows share one position space.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.GroupInfo;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.view.GroupItemView;
import com.nd.meltelix.view.LabelItemView;

import java.util.List;

final class LabelListAdapter extends DataAdapter
{
    private LabelFragment fragment;

    private LabelListAdapter(LabelFragment fragment)
    {
        this.fragment = fragment;
    }

    LabelListAdapter(LabelFragment fragment, byte dummy)
    {
        this(fragment);
    }

    /**
     * Writes the fragment's group directly. The list shows the change only after the adapter is
     * notified, which LabelFragmentLoadListener does on finish.
     */
    public final void setGroupInfo(GroupInfo groupInfo)
    {
        fragment.group = groupInfo;
    }

    @Override
    public final void setData(boolean isRefresh, List<?> data)
    {
        // A refresh empties the list first. Otherwise the new page is appended after the current
        // labels.
        if (isRefresh)
        {
            fragment.labels.clear();
        }

        if (data != null)
        {
            for (int i = 0, size = data.size(); i < size; i++)
            {
                Object object = data.get(i);
                // Items that are not LabelInfo are dropped. A null list adds nothing, but a
                // refresh still clears.
                if (object instanceof LabelInfo)
                {
                    LabelInfo bean = (LabelInfo) object;
                    fragment.labels.add(bean);
                }
            }
        }
    }

    @Override
    public final boolean hasItems()
    {
        return false;
    }

    @Override
    public final int getCount()
    {
        int currentSize = fragment.labels.size();
        // Example: three labels and a group give a count of four.
        if (fragment.group != null)
        {
            currentSize += 1;
        }
        return currentSize;
    }

    @Override
    public final Object getItem(int position)
    {
        // With a group, position 1 maps to labels index 0. Without one, positions equal indexes.
        if (fragment.group != null)
        {
            position -= 1;
        }
        return fragment.labels.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {

        // Position 0 is the group row only while a group is set. Otherwise it is the first label.
        if ((fragment.group != null) && (position == 0))
        {
            GroupItemView groupItemView = null;
            // A recycled view is reused only if it is the matching item view type. Otherwise a new
            // one is built.
            if (convertView instanceof GroupItemView)
            {
                groupItemView = (GroupItemView) convertView;
                convertView = groupItemView;
            }
            if (groupItemView == null)
            {
                groupItemView = new GroupItemView(fragment.activity);
                convertView = groupItemView;
            }
            FragmentActivity activity = fragment.activity;
            // A new click listener is bound each time the row is drawn.
            groupItemView.bind(fragment.group, new LabelFragmentClickListener(
                    fragment, (byte) 0));
        }
        else
        {
            LabelItemView labelItemView = null;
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
            // getItem applies the one-row offset, so the label matches this row.
            LabelInfo labelInfo = (LabelInfo) getItem(position);
            labelItemView.bind(fragment.activity, labelInfo);
        }
        return convertView;
    }
}
