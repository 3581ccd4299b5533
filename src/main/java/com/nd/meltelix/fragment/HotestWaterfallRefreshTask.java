/*
 * Runnable that ends the pull-to-refresh on the fragment held by HotestWaterfallRequestCallback,
 * which posts it from hideLoading.
 */
package com.nd.meltelix.fragment;

final class HotestWaterfallRefreshTask implements Runnable {
	private HotestWaterfallRequestCallback owner;

	HotestWaterfallRefreshTask(HotestWaterfallRequestCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.fragment.refreshView.onRefreshComplete();
	}
}
