/*
 * Runnable that puts MyDynamicFragment's list into its refreshing state with setRefreshing.
 */
package com.nd.meltelix.fragment;

final class LatestPostRefreshStarter implements Runnable
{
    private MyDynamicFragment parent;

    LatestPostRefreshStarter(MyDynamicFragment parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        parent.refreshListView.setRefreshing();
    }
}
