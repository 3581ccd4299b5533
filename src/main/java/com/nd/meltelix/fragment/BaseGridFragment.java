/*
 * Base for fragments that show a pull-to-refresh grid. onActivityCreated finds the grid by
 * getListViewId, fills it with the adapter from createAdapter, wires the refresh and image-pausing
 * scroll listeners, and then calls onViewReady. Subclasses fetch pages in loadData and pass the
 * results to addItems, which resets or appends through the adapter. When the adapter is empty,
 * loadFirstPageIfEmpty schedules a load from onResume, and again on the first requestRefresh.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.view.PopupContentView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseGridFragment extends BaseActivityFragment implements Refreshable {
    protected PullToRefreshGridView refreshView;
    private GridView gridView;
    private DataAdapter adapter;
    /**
     * Stays true until the first requestRefresh; getAndSet lets that method act only once per
     * fragment instance.
     */
    protected final AtomicBoolean initialLoad = new AtomicBoolean(true);

    protected abstract int getListViewId();

    protected abstract FetchState createDataSource();

    protected abstract DataAdapter createAdapter();

    protected abstract void loadData(boolean reset);

    protected void onViewReady() {}

    protected final void addItems(final boolean reset, final long dummyParam, final List<?>
            items) {
        // Runs synchronously on the caller's thread before the adapter changes; it is not posted
        // to the view.
        new DelayedSelectRunnable(this, dummyParam).run();
        int previousLastItem = Integer.MIN_VALUE;
        if (!reset) {
            previousLastItem = this.adapter.getCount();
        }
        this.adapter.setData(reset, items);
        // After appending, keep the previously last item in view.
        if (!reset && this.adapter.getCount() > previousLastItem) {
            // With 20 items before and 10 appended, the count becomes 30, which is more than 20,
            // so the grid selects position 19.
            this.gridView.setSelection(previousLastItem - 1);
        }
    }

    protected void loadFirstPageIfEmpty() {
        if (!adapter.hasItems()) {
            // RefreshRunnable2 runs after 250 ms; an adapter that already has items schedules
            // nothing.
            refreshView.postDelayed(new RefreshRunnable2(this), 250L);
        }
    }

    @Override
    public final void requestRefresh() {
        if (initialLoad.getAndSet(false)) {
            refreshView.onRefreshComplete();
            loadFirstPageIfEmpty();
        }
    }

    @Override
    public void onActivityCreated(final @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshView = (PullToRefreshGridView) getView().findViewById(getListViewId());
        refreshView.setEmptyView(new PopupContentView(activity, null, Integer.MIN_VALUE,
                Integer.MIN_VALUE));
        refreshView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        this.gridView = (GridView) refreshView.getRefreshableView();
        gridView.setCacheColorHint(0);
        // Created here, before onResume calls loadFirstPageIfEmpty, which reads it.
        adapter = createAdapter();
        gridView.setAdapter(adapter);
        refreshView.setOnRefreshListener(new GridRefreshListener(this));
        this.onViewReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFirstPageIfEmpty();
    }
}
