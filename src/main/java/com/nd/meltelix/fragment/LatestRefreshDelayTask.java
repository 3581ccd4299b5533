/*
 * Runnable that ends the pull-to-refresh animation of the fragment held by the given waterfall
 * callback.
 */
package com.nd.meltelix.fragment;

final class LatestRefreshDelayTask implements Runnable {
    private LatestWaterfallCallback owner;

    LatestRefreshDelayTask(LatestWaterfallCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fragment.refreshView.onRefreshComplete();
    }
}
