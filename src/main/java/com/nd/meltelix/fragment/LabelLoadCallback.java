/*
 * Countdown listener for a GroupDetailFragment. When a count change reports complete, it ends the
 * refresh on refreshListView. On finish, it notifies the fragment's adapter.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownCallback;

final class LabelLoadCallback implements CountdownCallback {

    private GroupDetailFragment mFragment;

    LabelLoadCallback(GroupDetailFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public final void onFirstCall() {

    }

    @Override
    public final void onCountChanged(final boolean complete) {

        if (complete) {
            mFragment.refreshListView.onRefreshComplete();
        }
    }

    @Override
    public final void onFinished() {
        mFragment.adapter.notifyDataSetChanged();
    }
}
