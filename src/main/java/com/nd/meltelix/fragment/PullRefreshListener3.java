/*
 * Drives the pull-to-refresh view for one batch of fragment requests. A timeout schedules the
 * refresh indicator to close after a short delay, and finishing redraws the adapter.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownCallback;

final class PullRefreshListener3 implements CountdownCallback {
	private UserInfoDialog owner;

	PullRefreshListener3(UserInfoDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onFirstCall() {
	}

	@Override
	public final void onCountChanged(boolean timeout) {
		if (timeout) {
			owner.completeRefreshDelayed();
		}
	}

	@Override
	public final void onFinished() {
		owner.messageAdapter.notifyDataSetChanged();
	}
}
