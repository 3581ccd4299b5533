/*
 * Runnable that marks the pull-to-refresh list of SinglePostDetailActivity as done refreshing when
 * it runs.
 */
package com.nd.meltelix.activity;

final class CompleteRefreshRunnable implements Runnable {

    private SinglePostDetailActivity activity;

    CompleteRefreshRunnable(SinglePostDetailActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.pullListView.onRefreshComplete();
    }
}
