/*
 * Reacts to a refresh countdown: a successful count change ends the pull-to-refresh spinner, and
 * the end of the countdown redraws the garden list through the adapter's flag-recomputing refresh.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownCallback;

final class RefreshCallback implements CountdownCallback {
	private GardenFragment fragment;

	RefreshCallback(GardenFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onFirstCall() {
	}

	@Override
	public final void onCountChanged(boolean success) {
		if(success) {
			fragment.pullList.onRefreshComplete();
		}
	}

	/**
	 * Uses the adapter's override, so section flags follow whatever lists the loaders left.
	 */
	@Override
	public final void onFinished() {
		fragment.adapter8.notifyDataSetChanged();
	}
}
