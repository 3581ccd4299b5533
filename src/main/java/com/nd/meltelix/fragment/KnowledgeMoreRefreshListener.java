package com.nd.meltelix.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class KnowledgeMoreRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private KnowledgeMoreFragment fragment;

	KnowledgeMoreRefreshListener(KnowledgeMoreFragment fragment) {
		this.fragment = fragment;
	}

	// region OnRefreshListener2

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down requests a fresh first page; paging is reset when it arrives. Pull-up appends
		// the next page.
		KnowledgeMoreFragment.loadPage(fragment, true);
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		KnowledgeMoreFragment.loadPage(fragment, false);
	}

	// endregion
}
