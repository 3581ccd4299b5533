/*
 * Runnable that ends the owner's list refresh indicator; completeRefreshDelayed posts it with a
 * delay.
 */
package com.nd.meltelix.fragment;

final class RefreshCompleteTask implements Runnable {
	private UserInfoDialog owner;

	RefreshCompleteTask(UserInfoDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.refreshListView.onRefreshComplete();
	}
}
