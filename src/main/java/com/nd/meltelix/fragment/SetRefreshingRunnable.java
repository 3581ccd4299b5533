/*
 * Deferred call that sets the garden list's pull-to-refresh state, posted by GardenFragment 250 ms
 * after it is requested.
 */
package com.nd.meltelix.fragment;

final class SetRefreshingRunnable implements Runnable {
    private GardenFragment fragment;

    private final boolean refreshing;

    SetRefreshingRunnable(GardenFragment fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public final void run() {
        fragment.pullList.setRefreshing(refreshing);
    }
}
