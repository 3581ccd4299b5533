/*
 * Posted by FreeShareWaterfallFragment when setting up its page request throws, it completes the
 * refresh view's pull-to-refresh.
 */
package com.nd.meltelix.fragment;

final class WaterfallErrorRunnable implements Runnable {

    private FreeShareWaterfallFragment fragment;

    WaterfallErrorRunnable(FreeShareWaterfallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshView.onRefreshComplete();
    }
}
