/*
 * Follows the label list's CountdownGate. A successful count change stops the pull-to-refresh
 * animation, and the finish redraws adapter13 so the labels and group stored by the reply handlers
 * appear.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownCallback;

final class LabelFragmentLoadListener implements CountdownCallback
{
    private LabelFragment fragment;

    LabelFragmentLoadListener(LabelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onFirstCall()
    {

    }

    @Override
    public final void onCountChanged(boolean success)
    {
        if (success)
        {
            fragment.refreshListView.onRefreshComplete();
        }
    }

    @Override
    public final void onFinished()
    {
        fragment.adapter13.notifyDataSetChanged();
    }
}
