/*
 * Runnable that calls setRefreshing(false) on the activity's pull-to-refresh list when it runs.
 */
package com.nd.meltelix.activity;

final class ResetRefreshRunnable implements Runnable {

    private SinglePostDetailActivity activity;

    ResetRefreshRunnable(SinglePostDetailActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.pullListView.setRefreshing(false);
    }
}
