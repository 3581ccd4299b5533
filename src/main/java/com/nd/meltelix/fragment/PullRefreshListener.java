/*
 * Pull-to-refresh handler for a BasePullListFragment. Pulling down resets the data manager and
 * reloads from the start with reset true, while pulling up loads more with reset false. Both first
 * clear the firstLoad flag.
 */
package com.nd.meltelix.fragment;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ExpandableListView> {

    PullRefreshListener(BasePullListFragment self) {
        this.fragment = self;
    }

    private BasePullListFragment fragment;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // 下拉刷新，清空数据
        fragment.getDataManager().reset();
        fragment.firstLoad.set(false);
        fragment.loadData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        fragment.firstLoad.set(false);
        fragment.loadData(false);
    }
}
