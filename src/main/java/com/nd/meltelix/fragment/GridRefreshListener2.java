/*
 * Pull-to-refresh listener for PullRefreshGridFragment's staggered grid. Both directions clear the
 * owner's pendingRefresh flag, so a later requestRefresh skips its work. Pulling down also resets
 * the fetch state and loads with true, and pulling up loads with false.
 */
package com.nd.meltelix.fragment;

import com.etsy.android.grid.StaggeredGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class GridRefreshListener2 implements PullToRefreshBase.OnRefreshListener2<StaggeredGridView> {
    private PullRefreshGridFragment owner;

    GridRefreshListener2(PullRefreshGridFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<StaggeredGridView> staggeredGridViewPullToRefreshBase) {
        owner.getDataManager().reset();
        owner.pendingRefresh.set(false);
        owner.loadData(true);
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<StaggeredGridView> staggeredGridViewPullToRefreshBase) {
        owner.pendingRefresh.set(false);
        owner.loadData(false);
    }
}
