/*
 * Posted with a delay once a search request stops loading, it completes the pull-to-refresh on the
 * search fragment's list.
 */
package com.nd.meltelix.fragment;

final class SearchDoneRefreshRunnable implements Runnable {

    private FreeShareSearchCallback callback;

    SearchDoneRefreshRunnable(FreeShareSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.refreshListView.onRefreshComplete();
    }
}
