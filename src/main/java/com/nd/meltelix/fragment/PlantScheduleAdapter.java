/*
 * Adapts the schedules list owned by PlantScheduleMoreFragment for a list view. Count, items and
 * emptiness all read that list directly, and setData is the only method here that changes it. Rows
 * are GardenScheduleItemView instances, reused when the recycled view has that type and bound to
 * the fragment's activity and the schedule at that position.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.GardenScheBean;
import com.nd.meltelix.view.GardenScheduleItemView;

import java.util.List;

final class PlantScheduleAdapter extends DataAdapter
{

    public PlantScheduleAdapter(PlantScheduleMoreFragment plantschedulemorefragment)
    {
        super();
        fragment = plantschedulemorefragment;
    }

    @Override
    public final int getCount()
    {
        return fragment.schedules.size();
    }

    @Override
    public final long getItemId(int i)
    {
        // Ids are plain positions, so an item's id changes if items before it are added or
        // removed.
        return (long)i;
    }

    @Override
    public final Object getItem(int i)
    {
        return fragment.schedules.get(i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        Object obj;
        if (view instanceof GardenScheduleItemView)
        {
            obj = (GardenScheduleItemView)view;
        } else
        {
            obj = null;
        }
        if (obj == null)
        {
            obj = new GardenScheduleItemView(fragment.activity);
        }
        GardenScheBean gardenschebean = (GardenScheBean)getItem(i);
        ((GardenScheduleItemView) (obj)).bind(fragment.activity, gardenschebean);
        return ((View) (obj));
    }

    @Override
    public final boolean hasItems()
    {
        // XOR with true negates, so this is true when at least one schedule is held.
        return fragment.schedules.isEmpty() ^ true;
    }

    @Override
    public final void setData(boolean flag, List<?> list)
    {
        // A true flag replaces the list; false appends, so a page passed twice without a clear is
        // added twice.
        if (flag)
        {
            fragment.schedules.clear();
        }
        if (list != null)
        {
            int j = list.size();
            for (int i = 0; i < j; i++)
            {
                Object obj = list.get(i);
                // Items of other types are skipped silently; for example, a list of 3 beans and 1
                // string adds 3.
                if (obj instanceof GardenScheBean)
                {
                    GardenScheBean gardenschebean = (GardenScheBean)obj;
                    fragment.schedules.add(gardenschebean);
                }
            }

        }
        notifyDataSetChanged();
    }

    private PlantScheduleMoreFragment fragment;
}
