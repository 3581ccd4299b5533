/*
 * Shows a list of garden schedules on a pull-to-refresh list. Each load passes
 * PlantScheduleListener and PlantScheduleLoader to ViewUtil.runTasks, and the loader gets the
 * refresh flag and the same FetchState that getDataManager returns. The list has no dividers and a
 * transparent selector. Paging is turned off through canLoad returning false.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.GardenScheBean;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class PlantScheduleMoreFragment extends PullRefreshListFragment {
	private FetchState pageInfo = new FetchState();
	/**
	 * Package-visible and starts empty; no code shown here adds to it.
	 */
	List<GardenScheBean> schedules = new ArrayList<GardenScheBean>();
	PlantScheduleAdapter listAdapter;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The divider height is set to zero and the divider removed, and the selector is made
		// transparent, so rows sit flush with no highlight.
		listView.setDividerHeight(0);
		listView.setDivider(null);
		listView.setSelector(android.R.color.transparent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_reco_info_more, container, false);
	}

	@Override
	protected final int getListViewId() {
		return R.id.iv;
	}

	@Override
	protected final void loadData(boolean refresh) {
		// Shares pageInfo with the loader, so the paging state it updates is the one
		// getDataManager reports.
		ViewUtil.runTasks(new PlantScheduleListener(this), new PlantScheduleLoader(this, refresh, pageInfo));
	}

	@Override
	protected final void onDataLoaded(boolean refresh, final List<?> data) {

	}

	@Override
	protected final DataAdapter createAdapter() {
        listAdapter = new PlantScheduleAdapter(this);
		return listAdapter;
	}

	@Override
	protected final boolean canLoad() {
		return false;
	}

	@Override
	protected final void loadNextPage() {
	}

	@Override
	protected final FetchState getDataManager() {
		return pageInfo;
	}

}
