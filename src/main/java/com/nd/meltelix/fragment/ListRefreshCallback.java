/*
 * Follows a countdown for RecommendFragment. Each count-down ends the pull-to-refresh animation,
 * and the finish call redraws the recommendation list once.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.CountdownCallback;

/**
 * 列表刷新。
 *
 */
final class ListRefreshCallback implements CountdownCallback {

	private RecommendFragment host;
	ListRefreshCallback(RecommendFragment recommendFragment) {
		 host = recommendFragment;
    }

    @Override
	public final void onFirstCall() {
	}

	@Override
	public final void onCountChanged(final boolean isCountdown) {
		// A false flag changes nothing on screen.
		if (isCountdown) {
			host.refreshListView.onRefreshComplete();
		}
	}

	@Override
	public final void onFinished() {
		host.adapter16.notifyDataSetChanged();
	}
}
