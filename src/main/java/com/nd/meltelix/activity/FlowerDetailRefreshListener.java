/*
 * Pull-to-refresh listener for the flower detail scroll view that reloads the data through
 * FlowerDetailActivity.requestKnowledge.
 */
package com.nd.meltelix.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nd.meltelix.util.ViewUtil;

final class FlowerDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	private FlowerDetailActivity activity;

	FlowerDetailRefreshListener(FlowerDetailActivity flowerDetailActivity) {
		activity = flowerDetailActivity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		if (!ViewUtil.checkNetwork(activity.activity)) {
			// With no network, the indicator has to be stopped here, because no request is sent
			// and so no handler onFinish will end it.
			activity.scrollView.onRefreshComplete();
			return;
		}

		FlowerDetailActivity.requestKnowledge(activity);
	}
}
