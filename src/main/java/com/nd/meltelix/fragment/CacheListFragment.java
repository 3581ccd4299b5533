package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.data.FetchState;

import java.util.List;

/**
 * Pull-to-refresh list whose rows can first come from a cache. Subclasses supply the adapter, the
 * paging state, the cache and the loading calls.
 */
public abstract class CacheListFragment extends BaseActivityFragment {
    protected final Handler handler = new Handler();
    protected PullToRefreshListView refreshListView;
    protected ListView listView;
    protected BaseListAdapter listAdapter;

    protected abstract int getListViewId();

    protected abstract void loadData(boolean refresh);

    protected abstract void onDataLoaded(boolean refresh, List<?> data);

    protected abstract BaseListAdapter createAdapter();

    protected abstract boolean hasCachedData();

    protected abstract void refreshFromCache();

    protected abstract FetchState getPaging();

    /**
     * First fill after the views are set up: the cached rows when there are any, otherwise a
     * refresh from the network (through the pull-down listener), shown 250 ms later once the list
     * is laid out.
     */
    protected void loadInitial() {
        if (hasCachedData()) {
            refreshFromCache();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListView.setRefreshing();
                }
            }, 250);
        }
    }

    /**
     * Pull-up at the list end: loads the next page.
     */
    protected void onLoadMoreCheck() {
        loadData(false);
    }

    /**
     * Applies a loaded page: onDataLoaded first, then the end time moves the paging on, then the
     * adapter rows. A refresh replaces the rows.
     */
    protected final void handleResult(boolean refresh, List<?> data, long endTime) {
        onDataLoaded(refresh, data);
        getPaging().setEndTime(endTime);
        listAdapter.addItems(refresh, data);
        refreshListView.onRefreshComplete();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshListView = (PullToRefreshListView) getView().findViewById(getListViewId());
        listView = refreshListView.getRefreshableView();
        listAdapter = createAdapter();
        listView.setAdapter(listAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
                // A pull-down starts the paging over.
                getPaging().reset();
                loadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
                onLoadMoreCheck();
            }
        });
        loadInitial();
    }
}
