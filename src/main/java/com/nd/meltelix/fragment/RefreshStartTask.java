/*
 * Runnable that puts the owner's list into refreshing state; loadNextPage posts it with a delay.
 */
package com.nd.meltelix.fragment;

final class RefreshStartTask implements Runnable {
	private UserInfoDialog owner;

	RefreshStartTask(UserInfoDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.refreshListView.setRefreshing();
	}
}
