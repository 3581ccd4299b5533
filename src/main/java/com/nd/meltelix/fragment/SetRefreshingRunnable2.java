/*
 * Runnable that puts PlantDiscussionBroadFragment's refreshListView into its refreshing state when
 * run.
 */
package com.nd.meltelix.fragment;

final class SetRefreshingRunnable2 implements Runnable {
    private PlantDiscussionBroadFragment f = null;

    SetRefreshingRunnable2(PlantDiscussionBroadFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void run() {
        this.f.refreshListView.setRefreshing();
    }
}
