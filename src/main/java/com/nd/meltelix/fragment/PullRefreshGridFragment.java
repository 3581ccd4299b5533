/*
 * Base fragment for a pull-to-refresh staggered grid whose rows come from a DataAdapter supplied
 * by the subclass. onActivityCreated wires up the grid, the empty view, image-loader scroll
 * pausing, the adapter and GridRefreshListener2. onResume and requestRefresh then call
 * autoRefresh, which asks the subclass for the next page when it can load. Subclasses fetch the
 * data and pass it to handleResult or handleResponseAt, which record a time in the FetchState
 * through a Runnable and then push the rows into the adapter.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.etsy.android.grid.StaggeredGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.view.PopupContentView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PullRefreshGridFragment extends BaseActivityFragment implements Refreshable {
    protected DataAdapter adapter;
    protected PullToRefreshStaggeredGridView refreshView;
    /**
     * Starts true so the first requestRefresh ends the refresh indicator and rechecks loading;
     * every pull clears it.
     */
    protected final AtomicBoolean pendingRefresh = new AtomicBoolean(true);
    private StaggeredGridView gridView;

    /**
     * onDataLoaded and the time-recording runnable run before the adapter sees the data. When not
     * reversing, the old row count is saved: with 20 rows and a page of 10, position is 20 and the
     * grid selects index 19, the last row that was already shown.
     */
    private void applyData(boolean reverse, List<?> datas, Runnable runnable) {
        onDataLoaded(reverse, datas);
        runnable.run();
        // The placeholder stays only when reverse is true, and the check below does not read it in
        // that case.
        int position = Integer.MIN_VALUE;
        if (!reverse) {
            position = adapter.getCount();
        }
        adapter.setData(reverse, datas);
        if (!reverse) {
            if (adapter.getCount() > position) {
                int newPosition = position - 1;
                gridView.setSelection(newPosition);
            }
        }
    }

    protected abstract void onDataLoaded(boolean reverse, List<?> datas);

    /**
     * With rows present, the next page loads only if canLoad allows it. With no rows and no load
     * possible, a RefreshRunnable is posted to run after 250 ms.
     */
    private void autoRefresh() {
        if (adapter.hasItems()) {
            if (canLoad()) {
                loadNextPage();
            }
        } else if (canLoad()) {
            loadNextPage();
        } else {
            refreshView.postDelayed(new RefreshRunnable(this), 250);
        }
    }

    /**
     * The end value becomes the FetchState end time unless it is Long.MIN_VALUE.
     */
    protected final void handleResult(boolean resetData, List<?> data, long end) {
        applyData(resetData, data, new ReloadUserRunnable(this, end));
    }

    /**
     * The start value becomes the FetchState start time unless it is Long.MIN_VALUE.
     */
    protected final void handleResponseAt(boolean resetData, long start, List<?> data) {
        applyData(resetData, data, new ResumeUserRunnable(this, start));
    }

    protected abstract DataAdapter createAdapter();

    @Override
    public final void requestRefresh() {
        // getAndSet lets the body run once per true value, even when calls race; after a pull has
        // cleared the flag, this does nothing.
        if (pendingRefresh.getAndSet(false)) {
            refreshView.onRefreshComplete();
            autoRefresh();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Store the PullToRefreshStaggeredGridView
        refreshView = (PullToRefreshStaggeredGridView) getView().findViewById(R.id.sgv);
        PopupContentView popupContentView = new PopupContentView(activity, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        // Prepare view when empty list displayed
        refreshView.setEmptyView(popupContentView);
        PauseOnScrollListener loadListener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
        refreshView.setOnScrollListener(loadListener);
        // Get the grid view from the PullToRefreshStaggeredGridView
        gridView = refreshView.getRefreshableView();
        gridView.setCacheColorHint(0);
        // Set the adapter on the grid view
        adapter = createAdapter();
        gridView.setAdapter(adapter);
        // Refresh listener
        PullToRefreshBase.OnRefreshListener2<StaggeredGridView> gridRefreshListener = new GridRefreshListener2(this);
        refreshView.setOnRefreshListener(gridRefreshListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detect whether needs Refresh
        autoRefresh();
    }

    protected abstract void loadData(boolean reverse);

    protected abstract boolean canLoad();

    protected abstract void loadNextPage();

    protected abstract FetchState getDataManager();
}
