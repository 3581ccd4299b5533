/*
 * Runnable holding a FlowerListFragment; when run, it switches the fragment's refreshView into the
 * refreshing state.
 */
package com.nd.meltelix.fragment;

final class FlowerListRefreshRunnable implements Runnable {

	private FlowerListFragment fragment;

	FlowerListRefreshRunnable(FlowerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.refreshView.setRefreshing();
	}

}
