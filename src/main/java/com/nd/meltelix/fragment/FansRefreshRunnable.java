package com.nd.meltelix.fragment;

/**
 * Holds the fragment until run, then puts its refreshListView into the refreshing state.
 */
final class FansRefreshRunnable implements Runnable {

	private FansFragment fragment;

	FansRefreshRunnable(FansFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.refreshListView.setRefreshing();
	}

}
