/*
 * Connects pull-to-refresh gestures on a GridView to the host grid fragment. Pulling down resets
 * the host's data source and then calls loadData(true). Pulling up calls loadData(false) without
 * touching the source. Both first set the host's initialLoad flag to false, so any load started
 * here runs with that flag cleared.
 */
package com.nd.meltelix.fragment;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class GridRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    private BaseGridFragment host;

    GridRefreshListener(BaseGridFragment host) {
        this.host = host;
    }

    /**
     * @see com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2#onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase)
     */
    @Override
    public final void onPullDownToRefresh(
            PullToRefreshBase<GridView> refreshView) {
        // The reset comes before loadData, so the reload sees a source that has already been
        // reset.
        host.createDataSource().reset();
        host.initialLoad.set(false);
        host.loadData(true);
    }

    /**
     * @see com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2#onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase)
     */
    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        host.initialLoad.set(false);
        host.loadData(false);
    }
}
