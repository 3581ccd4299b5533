package com.nd.meltelix.fragment;

/**
 * Posted by ActiveFragment when its stored stars are stale: refreshes the list from the network.
 */
final class DelayedLoadTask implements Runnable {
    private ActiveFragment fragment;

    DelayedLoadTask(ActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Shows the pull indicator, and the pull-down listener then reloads from the first page.
        fragment.refreshListView.setRefreshing();
    }
}
