/*
 * Runnable that ends the refreshing state of PlantDiscussionBroadFragment's refreshListView when
 * run.
 */
package com.nd.meltelix.fragment;

final class RefreshCompleteRunnable implements Runnable {
    private PlantDiscussionBroadFragment f = null;

    RefreshCompleteRunnable(PlantDiscussionBroadFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void run() {
        this.f.refreshListView.onRefreshComplete();
    }
}
