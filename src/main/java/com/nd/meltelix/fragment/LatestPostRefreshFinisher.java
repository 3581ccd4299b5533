/*
 * Runnable that ends the pull-to-refresh animation on MyDynamicFragment's list by calling
 * onRefreshComplete.
 */
package com.nd.meltelix.fragment;

final class LatestPostRefreshFinisher implements Runnable
{
    private MyDynamicFragment parent;

    LatestPostRefreshFinisher(MyDynamicFragment parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        parent.refreshListView.onRefreshComplete();
    }
}
