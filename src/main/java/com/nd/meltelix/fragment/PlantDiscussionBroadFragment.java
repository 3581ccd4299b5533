/*
 * Shows a pull-to-refresh list that fetches no data. loadData only posts RefreshCompleteRunnable
 * after 250 ms, which ends the refresh gesture, and onDataLoaded ignores its argument. canLoad
 * returns false and loadNextPage is empty, so paging never starts. refreshIfNeeded turns a
 * pending-refresh flag into a delayed SetRefreshingRunnable2.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;

import java.util.List;

public class PlantDiscussionBroadFragment extends PullRefreshListFragment {

    private FetchState pageInfo = new FetchState();

    private EmptyListAdapter2 listAdapter;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_plant_discussion_broad, container, false);
	}

	@Override
	protected final int getListViewId() {
		return R.id.iv;
	}

	@Override
	protected final void loadData(boolean refresh) {
		// The 250 ms delay lets the pull gesture show briefly before it is marked complete.
		refreshListView.postDelayed(new RefreshCompleteRunnable(this), 250L);
	}

	@Override
	protected final void onDataLoaded(boolean refresh, final List<?> data) {
	}

	@Override
	protected final DataAdapter createAdapter() {
        listAdapter = new EmptyListAdapter2(this, (byte) 0);
		return listAdapter;
	}

	@Override
	protected final boolean canLoad() {
		// Returning false disables next-page loading, which matches the empty loadNextPage.
		return false;
	}

	@Override
	protected final void loadNextPage() {
	}

	@Override
	protected final FetchState getDataManager() {
		return pageInfo;
	}

	@Override
	protected final void onViewReady() {
		super.onViewReady();
	}

	@Override
	protected final void refreshIfNeeded() {
		// getAndSet(false) consumes the flag, so a pending refresh is scheduled once even if this
		// method is called repeatedly.
		if (pendingRefresh.getAndSet(false)) {
			refreshListView.postDelayed(new SetRefreshingRunnable2(this), 250L);
		}
	}

}
