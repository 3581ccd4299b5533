/*
 * Base fragment for a pull-to-refresh ListView fed by a DataAdapter supplied by the subclass.
 * onActivityCreated finds the list through getListViewId and sets the empty view, image-loader
 * scroll pausing, the adapter and ListRefreshListener, with hooks before the adapter is attached
 * and after setup. onResume and requestRefresh then call refreshIfNeeded. Subclasses load pages
 * and pass the results to handleResponse, handleResponseAt or handleResultNow, which update the
 * FetchState times and then push the rows into the adapter.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.view.PopupContentView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PullRefreshListFragment extends BaseActivityFragment implements Refreshable {
    protected PullToRefreshListView refreshListView;
    protected ListView listView;
    protected DataAdapter adapter;
    /**
     * Starts true so the first requestRefresh ends the refresh indicator and rechecks loading;
     * every pull clears it.
     */
    protected final AtomicBoolean pendingRefresh = new AtomicBoolean(true);

    protected final void handleResponse(boolean resetData, int statusCode, List<?> data, long end) {
        // A response with any status other than 200 is dropped, and neither the adapter nor the
        // times change.
        if (statusCode == 200) {
            onDataLoaded(resetData, data);
            // Long.MIN_VALUE means no end time is given
            if (end != Long.MIN_VALUE) {
                getDataManager().setEndTime(end);
            }

            // The old count is kept only when appending. If rows were added, the list jumps to the
            // first new one: 20 old rows plus 10 new selects index 20.
            int count = Integer.MIN_VALUE;
            if (!resetData) {
                count = adapter.getCount();
            }

            adapter.setData(resetData, data);

            if (!resetData) {
                if (adapter.getCount() > count) {
                    listView.setSelection(count);
                }
            }
        }
    }

    /**
     * Unlike handleResponse, this method has no status check, and it always stores the start time.
     */
    protected final void handleResponseAt(boolean resetData, long start, List<?> data) {
        onDataLoaded(resetData, data);
        getDataManager().setStartTime(start);

        int count = Integer.MIN_VALUE;
        if (!resetData) {
            count = adapter.getCount();
        }

        adapter.setData(resetData, data);

        if (!resetData) {
            if (adapter.getCount() > count) {
                listView.setSelection(count);
            }
        }
    }

    protected abstract void onDataLoaded(boolean resetData, List<?> tasks);

    protected abstract DataAdapter createAdapter();

    protected abstract void loadData(boolean reload);

    /**
     * Uses the current clock as the start time.
     */
    protected final void handleResultNow(boolean resetData, List<?> data) {
        handleResponseAt(resetData, System.currentTimeMillis(), data);
    }

    @Override
    public final void requestRefresh() {
        // getAndSet lets the body run once per true value; after a pull has cleared the flag, the
        // call does nothing.
        if (pendingRefresh.getAndSet(false)) {
            refreshListView.onRefreshComplete();
            refreshIfNeeded();
        }
    }

    protected void onBeforeSetAdapter() { }
    protected void onViewReady() { }

    public final PullToRefreshListView getRefreshListView() {
        return refreshListView;
    }

    protected abstract boolean canLoad();

    /**
     * Loads the next page whenever canLoad allows it. With no rows and nothing loadable,
     * ShowRefreshRunnable shows the refreshing state after 250 ms. With rows present but no load
     * possible, nothing happens.
     */
    protected void refreshIfNeeded() {
        if (adapter.hasItems()) {
            if (canLoad()) {
                loadNextPage();
            }
        } else if (canLoad()) {
            loadNextPage();
        } else {
            refreshListView.postDelayed(new ShowRefreshRunnable(this), 250);
        }
    }

    protected abstract void loadNextPage();

    protected abstract FetchState getDataManager();

    protected abstract int getListViewId();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshListView =(PullToRefreshListView) getView().findViewById(getListViewId());
        PopupContentView view = new PopupContentView(activity, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        refreshListView.setEmptyView(view);
        PauseOnScrollListener loadListener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
        refreshListView.setOnScrollListener(loadListener);
        listView = refreshListView.getRefreshableView();
        listView.setCacheColorHint(0);
        adapter = createAdapter();
        // Runs after the adapter exists but before the list receives it, so subclasses can act on
        // both before they are joined.
        onBeforeSetAdapter();
        listView.setAdapter(adapter);
        PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new ListRefreshListener(this);
        refreshListView.setOnRefreshListener(refreshListener);
        onViewReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfNeeded();
    }
}
