/*
 * Lists labels together with a group entry in a pull-to-refresh list. loadData runs
 * LabelFragmentLoadListener with a label loader and, on refresh, a group info loader through
 * ViewUtil.runTasks; adapter13 holds the data shown. Two String events from the EventBus clear the
 * adapter's group info and reload only the group, and refreshIfNeeded turns a pending flag into
 * one delayed refresh.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.GroupDetailActivity;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.GroupInfo;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class LabelFragment extends PullRefreshListFragment {

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered for String events in onCreate and removed in onDestroy, so events reach the
		// fragment only between those two calls.
		de.greenrobot.event.EventBus.getDefault().register(this, String.class, new Class[0]);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this, new Class[]{String.class});
	}
	
	public void onEventMainThread(String event) {
		// Only these two event strings act; any other string is ignored.
		if ("refresh_label_group_info".equals(event) || "change_user".equals(event)) {
			// Clears the adapter's group before the group is loaded again.
			adapter13.setGroupInfo(null);
			LabelFragmentLoadListener loadTask = new LabelFragmentLoadListener(this);
			GroupInfoLoadStarter loadLabelGroup = new GroupInfoLoadStarter(this);
			ViewUtil.runTasks(loadTask, loadLabelGroup);
		}
	}

	static void openGroupDetail(LabelFragment fragment, GroupInfo info) {
		// A null group opens nothing.
		if (info != null) {
			Intent intent = new Intent(fragment.activity, GroupDetailActivity.class);
			intent.putExtra("group_info", info);
			fragment.activity.startActivity(intent);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_label, container,
				false);
		return rootView;
	}

	@Override
	protected final int getListViewId() {
		return R.id.iv;
	}
	
	FetchState pageInfo = new FetchState();
	List<LabelInfo> labels = new ArrayList<LabelInfo>();
	GroupInfo group = null;

	
	@Override
	protected final boolean canLoad() {
		// Reports false, and loadNextPage is empty, so this class defines no next-page fetch.
		return false;
	}

	@Override
	protected final void loadNextPage() {

	}

	LabelListAdapter adapter13;
	@Override
	protected final FetchState getDataManager() {
		return pageInfo;
	}

	@Override
	protected final DataAdapter createAdapter() {
		adapter13 = new LabelListAdapter(this, (byte) 0);
		return adapter13;
	}
	

	@Override
	protected final void onDataLoaded(boolean isToRefresh, List<?> itemList) {
	}

	
	@Override
	protected final void loadData(boolean isToRefresh) {
		LabelFragmentLoadListener loadTask = new LabelFragmentLoadListener(this);
		LabelLoadStarter loadLabels = new LabelLoadStarter(this, isToRefresh);
		// A refresh also reloads the group; appending loads labels only.
		if (isToRefresh) {
			GroupInfoLoadStarter loadLabelGroup = new GroupInfoLoadStarter(this);
			ViewUtil.runTasks(loadTask, loadLabels, loadLabelGroup);
		} else {
			ViewUtil.runTasks(loadTask, loadLabels);
		}
	
	}

	
	@Override
	protected final void onViewReady() {
		super.onViewReady();
	}
	
	@Override
	protected final void refreshIfNeeded() {
		// getAndSet clears the flag while reading it, so one pending request posts
		// LabelRefreshStarter only once, 250 ms later.
		if (pendingRefresh.getAndSet(false)) {
			refreshListView.postDelayed(new LabelRefreshStarter(this), 250L);
		}
	}
}
