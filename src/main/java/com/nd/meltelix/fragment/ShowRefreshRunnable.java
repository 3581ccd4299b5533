/*
 * Delayed task that puts the owner's pull-to-refresh list into its refreshing state.
 */
package com.nd.meltelix.fragment;

final class ShowRefreshRunnable implements Runnable {
    private PullRefreshListFragment owner;

    ShowRefreshRunnable(PullRefreshListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.refreshListView.setRefreshing();
    }
}
