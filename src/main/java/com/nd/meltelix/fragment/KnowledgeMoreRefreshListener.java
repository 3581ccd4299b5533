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
		// Pull-down resets paging before requesting a fresh page. Pull-up appends the next page
		// without a reset.
		fragment.resetPaging();
		KnowledgeMoreFragment.loadPage(fragment, true);
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		KnowledgeMoreFragment.loadPage(fragment, false);
	}

	// endregion
}
