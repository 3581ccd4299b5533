/*
 * Runnable with the same body as LatestPostRefreshStarter: it calls setRefreshing on
 * MyDynamicFragment's list.
 */
package com.nd.meltelix.fragment;

final class LatestPostRefreshStarterAlt implements Runnable
{
    private MyDynamicFragment parent;

    LatestPostRefreshStarterAlt(MyDynamicFragment parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        parent.refreshListView.setRefreshing();
    }
}
