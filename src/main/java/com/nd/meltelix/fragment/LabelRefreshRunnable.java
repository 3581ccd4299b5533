/*
 * Runnable that calls setRefreshing on the pullList of the given BasePullListFragment when run.
 */
package com.nd.meltelix.fragment;

final class LabelRefreshRunnable implements Runnable {

    private BasePullListFragment mFragment;

    LabelRefreshRunnable(BasePullListFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public final void run() {
        mFragment.pullList.setRefreshing();
    }
}
