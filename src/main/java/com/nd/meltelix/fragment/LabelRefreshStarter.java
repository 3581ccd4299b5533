/*
 * Runnable that puts the label list into its refreshing state by calling setRefreshing.
 */
package com.nd.meltelix.fragment;

final class LabelRefreshStarter implements Runnable
{
    private LabelFragment fragment;

    LabelRefreshStarter(LabelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        fragment.refreshListView.setRefreshing();
    }
}
