/*
 * Runnable that switches the detail scroll view into its refreshing state when it runs.
 */
package com.nd.meltelix.activity;

final class FlowerDetailRefreshRunnable implements Runnable {
	private FlowerDetailActivity activity;

	FlowerDetailRefreshRunnable(FlowerDetailActivity flowerDetailActivity) {
		activity = flowerDetailActivity;
	}

	@Override
	public final void run() {
		activity.scrollView.setRefreshing();
	}
}
