/*
 * Runnable that puts the knowledge search result list into its refreshing state when run.
 */
package com.nd.meltelix.fragment;

final class KnowledgeSearchRefreshTask implements Runnable {
	private KnowledgeSearchResultFragment fragment;

	KnowledgeSearchRefreshTask(KnowledgeSearchResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.listView.setRefreshing();
	}
}
