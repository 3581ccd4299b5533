/*
 * Base for a fragment that shows a pull-to-refresh expandable list. Subclasses supply the view id,
 * the adapter, the fetch-state object and the loading logic. onActivityCreated wires the list,
 * adapter and refresh listener, with the onPrepare and onLoaded hooks placed around setting the
 * adapter. Loaded pages come back through onDataLoaded, which records the start time and hands the
 * items to the adapter. A refresh is scheduled when the adapter is empty on resume, and
 * requestRefresh does the same only on its first call.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ExpandableListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.view.PopupContentView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BasePullListFragment extends BaseActivityFragment implements Refreshable {

	protected PullToRefreshExpandableListView pullList;
	private ExpandableDataAdapter adapter;
	protected ExpandableListView listView;
	/**
	 * Starts true so that only the first requestRefresh call acts. getAndSet checks and clears it
	 * in one atomic step.
	 */
	protected final AtomicBoolean firstLoad = new AtomicBoolean(true);

	/**
	 * called in {@link #onActivityCreated(Bundle)} before the adapter is set
	 */
	protected void onPrepare() {
	}

	/**
	 * called at the end of {@link #onActivityCreated(Bundle)}
	 */
	protected void onLoaded() {
	}

	protected abstract FetchState getDataManager();

	protected abstract ExpandableDataAdapter createAdapter();

	protected abstract void loadData(boolean refresh);

	/**
	 * Needs onActivityCreated to have run first, because adapter is only assigned there. The
	 * refresh flag is passed straight to the adapter's setData.
	 */
	protected final void onDataLoaded(boolean refresh, long startTime, List<?> list) {
		getDataManager().setStartTime(startTime);
		adapter.setData(refresh, list);
	}

	protected abstract int getListViewId();

	protected void requestRefreshIfEmpty()
	{
		if(!adapter.hasItems())
		{
			// The refresh is posted on the list view with a 250 ms delay rather than run at once.
			pullList.postDelayed(new LabelRefreshRunnable(this), 250l);
		}
	}

	@Override
	public void requestRefresh()
	{
		if(firstLoad.getAndSet(false))
		{
			pullList.onRefreshComplete();
			requestRefreshIfEmpty();
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		pullList = (PullToRefreshExpandableListView) getView().findViewById(getListViewId());
		pullList.setEmptyView(new PopupContentView(activity, null, Integer.MIN_VALUE, Integer.MIN_VALUE));
		
		pullList.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance() , true ,true));
		listView = pullList.getRefreshableView();
		//全透明
		listView.setCacheColorHint(0);
		adapter = createAdapter();

		onPrepare();
		listView.setAdapter(adapter);
		pullList.setOnRefreshListener(new PullRefreshListener(this));
		onLoaded();
	}

	@Override
	public void onResume() {
		super.onResume();
		requestRefreshIfEmpty();
	}

}
