/*
 * Shows search results for a keyword within a category as a paged pull-to-refresh list.
 * onActivityCreated resets paging, wires the list and KnowledgeSearchRefreshListener, and posts
 * KnowledgeSearchRefreshTask 250 ms later. loadPage checks the network and sends a
 * BaikeSearchRequest with a KnowledgeSearchRequestCallback, and onPageLoaded moves pageIndex and
 * lastId forward. Keyword and category are read when each request is built, so their setters take
 * effect from the next load.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.d.garden.BaikeSearchRequest;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.PopupContentView;

import java.util.List;

public class KnowledgeSearchResultFragment extends BaseActivityFragment {

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Paging must be at page 1 with no last id before the delayed task below can request.
		resetPaging();
		View rootView = getView();
		listView = (PullToRefreshListView) rootView.findViewById(R.id.iv);
		refreshableListView = listView.getRefreshableView();
		PopupContentView emptyView = new PopupContentView(activity);
		listView.setEmptyView(emptyView);
		adapter = new KnowledgeArticleAdapter(activity);
		// Image loading pauses while the list is scrolled or flung.
		listView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		refreshableListView.setCacheColorHint(0x00000000);
		refreshableListView.setDividerHeight(0);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new KnowledgeSearchRefreshListener(this));
		// Posted after adapter and listeners are set, so the task finds the list ready.
		listView.postDelayed(new KnowledgeSearchRefreshTask(this), 250L);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_knoledge_more, container, false);
		return rootView;
	}

	
	PullToRefreshListView listView;
	ListView refreshableListView;
	KnowledgeArticleAdapter adapter;
	int pageIndex;
	long lastId;
	
	/**
	 * Long.MIN_VALUE means no last id yet. Example: a refresh result resets to page 1 then steps
	 * to 2, so the following append asks for page 2.
	 */
	final void resetPaging() {
		this.pageIndex = 1;
		this.lastId = Long.MIN_VALUE;
	}

	// Requests the current page of search results when the network is available.
	static void loadPage(KnowledgeSearchResultFragment fragment, boolean isToRefresh) {
		if (!ViewUtil.checkNetwork(fragment.activity)) {
			// Without network no request is made, but the refreshing state still has to end.
			fragment.listView.onRefreshComplete();
		} else {
			try {
				// A refresh always asks for page 1; an append uses pageIndex and the last id kept
				// from the previous page.
				BaikeSearchRequest.fetchSearch(fragment.activity, fragment.category, fragment.keyword, isToRefresh ? 1 : fragment.pageIndex, fragment.lastId,
						new KnowledgeSearchRequestCallback(fragment, isToRefresh));
			} catch (Exception e) {
				// A failure while building the request also ends the refreshing state.
				fragment.listView.onRefreshComplete();
			}
		}
	}

	// Advances the paging and, when appending, scrolls to the first new item.
	static void onPageLoaded(KnowledgeSearchResultFragment fragment, boolean isToRefresh, long lastId, List<BaikePageBean> itemList) {
		// A refresh brings page 1, so paging starts again from it. The page number advances on
		// every loaded page, whether refreshing or appending.
		if (isToRefresh) {
			fragment.resetPaging();
		}
		fragment.pageIndex++;
		fragment.lastId = lastId;
		// The sentinel remains only on refresh, where it is never read.
		int oldCount = Integer.MIN_VALUE;
		if (!isToRefresh) {
			oldCount = fragment.adapter.getCount();
		}
		fragment.adapter.replaceItems(isToRefresh, itemList);
		if (!isToRefresh && fragment.adapter.getCount() > oldCount) {
			// With 20 rows before and 35 after, row 20 is selected, the first result of the new
			// page.
			fragment.refreshableListView.setSelection(oldCount);
		}
	}
	
	String keyword;
	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	/**
	 * Sent together with the keyword on every search request.
	 */
	String category;
	public final void setCategory(String category) {
		this.category = category;
	}
}
