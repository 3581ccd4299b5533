/*
 * Posted with a 250 ms delay by RecommendFragment.onViewReady; calls setRefreshing(false) on the
 * fragment's pull-to-refresh list.
 */
package com.nd.meltelix.fragment;

final class RecommendRefreshRunnable implements Runnable {
	private RecommendFragment fragment;

	RecommendRefreshRunnable(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.refreshListView.setRefreshing(false);
	}
}
