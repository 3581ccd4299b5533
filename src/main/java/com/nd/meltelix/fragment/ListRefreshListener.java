/*
 * Pull-to-refresh listener for PullRefreshListFragment's list. Each pull clears pendingRefresh so
 * requestRefresh later skips its work. Pulling down resets the fetch state and loads with true,
 * and pulling up loads with false.
 */
package com.nd.meltelix.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private PullRefreshListFragment owner;

    ListRefreshListener(PullRefreshListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        owner.getDataManager().reset();
        owner.pendingRefresh.set(false);
        owner.loadData(true);
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        owner.pendingRefresh.set(false);
        owner.loadData(false);
    }
}
