/*
 * A Runnable that puts an OperatingActivitysFragment's refreshListView into its refreshing state
 * when run.
 */
package com.nd.meltelix.fragment;

final class StartRefreshTask implements Runnable {
    StartRefreshTask(final OperatingActivitysFragment fragment) {
        this.fragment = fragment;
    }

    private OperatingActivitysFragment fragment;

    @Override
    public final void run() {
        fragment.refreshListView.setRefreshing();
    }
}
