package com.nd.meltelix.fragment;

/**
 * Posted by PrivateMessageMainFragment.scheduleLoad when there is no network: tries the load
 * again.
 */
final class ScheduledLoadTask implements Runnable {
	private PrivateMessageMainFragment fragment;

	ScheduledLoadTask(PrivateMessageMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.loadData(true);
	}
}
