/*
 * Reacts to the schedule gate. When onCountChanged gets true, it ends the pull-to-refresh spinner,
 * and onFinished redraws the adapter; onFirstCall does nothing.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownCallback;

final class PlantScheduleListener
    implements CountdownCallback
{

    PlantScheduleListener(PlantScheduleMoreFragment plantschedulemorefragment)
    {
        fragment = plantschedulemorefragment;
    }

    @Override
    public final void onFirstCall()
    {
    }

    @Override
    public final void onCountChanged(boolean flag)
    {
        if (flag)
        {
            fragment.refreshListView.onRefreshComplete();
        }
    }

    @Override
    public final void onFinished()
    {
        fragment.listAdapter.notifyDataSetChanged();
    }

    private PlantScheduleMoreFragment fragment;
}
