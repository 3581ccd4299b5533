/*
 * Runnable that switches the label search result list into its refreshing state through
 * setRefreshing.
 */
package com.nd.meltelix.fragment;

final class LabelSearchRefreshStarter implements Runnable
{
    private LabelSearchResultFragment fragment;

    LabelSearchRefreshStarter(LabelSearchResultFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        fragment.refreshListView.setRefreshing();
    }
}
