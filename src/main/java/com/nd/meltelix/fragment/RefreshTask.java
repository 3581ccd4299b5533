package com.nd.meltelix.fragment;

/**
 * Posted by PrivateMessageMainFragment.refreshFromCache: shows the pull indicator, and the
 * pull-down listener then reloads the list.
 */
final class RefreshTask implements Runnable {
	private PrivateMessageMainFragment fragment;

	RefreshTask(PrivateMessageMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.refreshListView.setRefreshing();
	}
}
