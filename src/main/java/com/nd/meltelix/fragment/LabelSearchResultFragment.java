/*
 * Shows label search results for the text passed by the host intent. markReload sets needsReload,
 * and onResume consumes that flag: it reads the search text and posts LabelSearchRefreshStarter
 * 250 ms later. loadData sends a SearchLabelRequest answered by LabelSearchResponseHandler. A
 * resume with no mark before it does nothing.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.api.request.SearchLabelRequest;
import com.nd.meltelix.util.ViewUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LabelSearchResultFragment extends PullRefreshListFragment {

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View rootView = getView();
		com.nd.meltelix.view.CommonHeadLM headView = (com.nd.meltelix.view.CommonHeadLM) rootView.findViewById(R.id.head);
		headView.setLeftIcon(R.drawable.sl_btn_return);
		headView.setLeftClickListener(new LabelSearchBackListener(this));
		headView.setTitleText("搜索结果");
		// Removes the row dividers.
		this.listView.setDividerHeight(0);
		this.listView.setDivider(null);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_label_search_result, container,
				false);
		return rootView;
	}

	@Override
	protected final int getListViewId() {
		return R.id.iv;
	}

	private String keyword;

	/**
	 * Set by markReload and cleared by onResume; being atomic, the read and the clear happen as
	 * one step.
	 */
	AtomicBoolean needsReload = new AtomicBoolean(false);

	public final void markReload(boolean needsLoad) {
		this.needsReload.set(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clearing while reading means each mark causes at most one reload.
		boolean needsUpdate = this.needsReload.getAndSet(false);
		if (!needsUpdate) {
			return;
		}

		Intent hostIntent = getHostIntent();
		// With no host intent the flag is still cleared and nothing is posted.
		if (hostIntent != null) {
			keyword = hostIntent.getStringExtra("search_text");
			refreshListView.postDelayed(new LabelSearchRefreshStarter(this), 250L);
		}
	}

	
	private FetchState pageInfo = new FetchState();
	
	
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

	private LabelSearchResultAdapter adapter14;

	@Override
	protected final DataAdapter createAdapter() {
		adapter14 = new LabelSearchResultAdapter(this, (byte) 0);
		return adapter14;
	}

	@Override
	protected final void onDataLoaded(boolean isToRefresh, List<?> itemList) {

	}

	@Override
	protected final void loadData(boolean isToRefresh) {
		
		if (ViewUtil.checkNetwork(activity)) {
			int type = 0;
			// The FetchState version is sent as the page number; the type is fixed at 0 and the
			// page size at 20.
			int page = pageInfo.getVersion();
			int pageSize = 20;
			LabelSearchResponseHandler rsponseHandler = new LabelSearchResponseHandler(this, isToRefresh);
			SearchLabelRequest.search(activity, keyword, type, page, pageSize, rsponseHandler);
		} else {
			// No network: only the refreshing state is ended.
			refreshListView.onRefreshComplete();
		}
	}
}
