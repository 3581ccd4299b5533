/*
 * Turns off the refresh indicator of AddLabelTagFragment's list when run; onViewReady posts it 250
 * ms later when it makes no request.
 */
package com.nd.meltelix.fragment;

final class StopRefreshRunnable implements Runnable {

    private AddLabelTagFragment fragment;

    StopRefreshRunnable(AddLabelTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshListView.setRefreshing(false);
    }
}
