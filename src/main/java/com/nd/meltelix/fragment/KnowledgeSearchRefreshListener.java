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
		// Pull-down reloads from the start; paging is reset when that page arrives, so a failed
		// reload keeps it in step with the rows shown. Pull-up requests the next page.
		KnowledgeSearchResultFragment.loadPage(fragment, true);
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		KnowledgeSearchResultFragment.loadPage(fragment, false);
	}
}
