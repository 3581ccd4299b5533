/*
 * Posted after a change_user event, it switches off the refreshing state of MyFollowFragment's
 * list.
 */
package com.nd.meltelix.fragment;

final class StopRefreshRunnable2 implements Runnable {

    private MyFollowFragment fragment;
    StopRefreshRunnable2(MyFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshListView.setRefreshing(false);
    }
}
