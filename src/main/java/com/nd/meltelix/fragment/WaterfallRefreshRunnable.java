/*
 * Posted when a waterfall page request stops loading, it completes the pull-to-refresh on the
 * callback's fragment.
 */
package com.nd.meltelix.fragment;

final class WaterfallRefreshRunnable implements Runnable {

    private FreeShareWaterfallCallback callback;

    WaterfallRefreshRunnable(FreeShareWaterfallCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.refreshView.onRefreshComplete();
    }
}
