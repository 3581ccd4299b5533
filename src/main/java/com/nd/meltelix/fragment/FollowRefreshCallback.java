/*
 * Countdown callback for the follow list refresh: a count change reported with the watchdog flag
 * set ends the pull-to-refresh animation, and the end of the countdown tells the adapter to
 * redraw.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownCallback;

final class FollowRefreshCallback implements CountdownCallback {
    private HomePageFollowPostListFragment fragment;

    FollowRefreshCallback(HomePageFollowPostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFirstCall() {

    }

    @Override
    public final void onCountChanged(boolean watchDog) {
        if (watchDog) {
            fragment.refreshListView.onRefreshComplete();
        }
    }

    @Override
    public final void onFinished() {
        fragment.adapter.notifyDataSetChanged();
    }

}
