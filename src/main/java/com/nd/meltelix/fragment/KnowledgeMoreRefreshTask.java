/*
 * Runnable that puts the knowledge "more" list into its refreshing state when run.
 */
package com.nd.meltelix.fragment;

final class KnowledgeMoreRefreshTask implements Runnable {
	private KnowledgeMoreFragment fragment;

	KnowledgeMoreRefreshTask(KnowledgeMoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.listView.setRefreshing();
	}
}
