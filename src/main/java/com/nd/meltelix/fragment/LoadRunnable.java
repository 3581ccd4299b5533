package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownCallback;

/**
 * Listener of the load tasks of PrivateMessageMainFragment: ends the pull indicator and redraws
 * the list once the tasks are done.
 */
final class LoadRunnable implements CountdownCallback {
	private PrivateMessageMainFragment fragment;

	LoadRunnable(PrivateMessageMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFirstCall() {
	}

	@Override
	public final void onCountChanged(boolean timeout) {
		if (timeout) {
			fragment.refreshListView.onRefreshComplete();
		}
	}

	@Override
	public final void onFinished() {
		fragment.adapter.notifyDataSetChanged();
	}
}
