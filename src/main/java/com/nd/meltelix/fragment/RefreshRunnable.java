/*
 * Puts a PullRefreshGridFragment's refreshView into its refreshing state when run, so it can be
 * posted with a delay.
 */
package com.nd.meltelix.fragment;

final class RefreshRunnable implements Runnable {

    private PullRefreshGridFragment fragment;

    RefreshRunnable(PullRefreshGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshView.setRefreshing();
    }
}
