/*
 * Search callback for knowledge results. It shows a failure toast on error, forwards a non-empty
 * result list with its timestamp and refresh flag, and ends the pull-to-refresh in hideLoading.
 */
package com.nd.meltelix.fragment;

import android.widget.Toast;

import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.d.garden.BaikeListCallback;

import java.util.List;

final class KnowledgeSearchRequestCallback extends BaikeListCallback {
	private KnowledgeSearchResultFragment fragment;
	private final boolean refresh;

	KnowledgeSearchRequestCallback(KnowledgeSearchResultFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public final void onFailure(HttpResult result) {
		// Failure shows a toast only; shown rows and paging are unchanged.
		Toast.makeText(fragment.activity, com.nd.meltelix.R.string.search_knowledge_fail, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected final void onListLoaded(List<BaikePageBean> pages, long timestamp) {
		// A null or empty result shows the empty toast and skips onPageLoaded, even on a refresh,
		// so earlier rows stay visible.
		if ((pages != null) && (pages.size() > 0)) {
			KnowledgeSearchResultFragment.onPageLoaded(fragment, refresh, timestamp, pages);
		} else {
			Toast.makeText(fragment.activity, com.nd.meltelix.R.string.search_knowledge_empty, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void hideLoading() {
		fragment.listView.onRefreshComplete();
	}
}
