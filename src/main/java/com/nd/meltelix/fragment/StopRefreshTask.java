/*
 * A Runnable that ends the refreshing state of an OperatingActivitysFragment's refreshListView
 * when run.
 */
package com.nd.meltelix.fragment;

final class StopRefreshTask implements Runnable {
    StopRefreshTask(final OperatingActivitysFragment fragment) {
        this.fragment = fragment;
    }

    private OperatingActivitysFragment fragment;

    @Override
    public final void run() {
        fragment.refreshListView.onRefreshComplete();
    }
}
