package com.nd.meltelix.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听
 *
 */
final class KnowledgeSearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private KnowledgeSearchResultFragment fragment;

	KnowledgeSearchRefreshListener(KnowledgeSearchResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down resets paging and reloads from the start. Pull-up requests the next page.
		fragment.resetPaging();
		KnowledgeSearchResultFragment.loadPage(fragment, true);
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		KnowledgeSearchResultFragment.loadPage(fragment, false);
	}
}
