/*
 * Runnable that puts a pull-to-refresh list into its refreshing state; only the list is kept, and
 * the search activity argument is dropped.
 */
package com.nd.meltelix.activity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

final class FreeShareSearchRefreshTask implements Runnable {

    private final PullToRefreshListView listView;

    FreeShareSearchRefreshTask(FreeShareSearchActivity freeShareSearchActivity, PullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        this.listView.setRefreshing();
    }
}
