package com.nd.meltelix.fragment;

final class FollowRefreshRunnable implements Runnable {

	private FollowFragment fragment;

	FollowRefreshRunnable(FollowFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Holds the fragment until run, then puts its refreshListView into the refreshing state.
	 */
	@Override
	public final void run() {
		fragment.refreshListView.setRefreshing();
	}

}
