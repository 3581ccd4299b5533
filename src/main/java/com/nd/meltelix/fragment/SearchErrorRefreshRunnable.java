/*
 * Posted with a delay after a search request fails, it completes the pull-to-refresh on the search
 * fragment's list.
 */
package com.nd.meltelix.fragment;

final class SearchErrorRefreshRunnable implements Runnable {

    private FreeShareSearchCallback callback;

    SearchErrorRefreshRunnable(FreeShareSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.refreshListView.onRefreshComplete();
    }
}
