/*
 * Page callback for the knowledge "more" list that forwards loaded pages with their timestamp and
 * refresh flag to KnowledgeMoreFragment and ends the pull-to-refresh in hideLoading.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.d.garden.BaikePageCallback;

import java.util.List;

final class KnowledgeMoreRequestCallback extends BaikePageCallback {
	private KnowledgeMoreFragment fragment;
	private final boolean refresh;

	KnowledgeMoreRequestCallback(KnowledgeMoreFragment fragment, Context context, String version, int typeId, boolean refresh) {
		super(context, version, typeId);
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	protected final void onPageLoaded(List<BaikePageBean> pages, long timestamp) {
		// The fragment is passed explicitly because onPageLoaded is a static method on
		// KnowledgeMoreFragment.
		KnowledgeMoreFragment.onPageLoaded(fragment, refresh, timestamp, pages);
	}

	@Override
	public final void hideLoading() {
		fragment.listView.onRefreshComplete();
	}
}
