/*
 * Runnable that ends the pull-to-refresh of the fragment it holds directly.
 */
package com.nd.meltelix.fragment;

final class HotestWaterfallRefreshTask2 implements Runnable {
	private HotestWaterfallPostListFragment fragment;

	HotestWaterfallRefreshTask2(HotestWaterfallPostListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.refreshView.onRefreshComplete();
	}
}
