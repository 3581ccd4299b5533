/*
 * Runnable that ends the pull-to-refresh animation on the given latest-posts waterfall fragment's
 * refresh view.
 */
package com.nd.meltelix.fragment;

final class LatestRefreshTask implements Runnable {
    private LatestWaterfallPostListFragment fragment;

    LatestRefreshTask(LatestWaterfallPostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshView.onRefreshComplete();
    }
}
