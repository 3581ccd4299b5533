/*
 * Click handler for the favorite toggle, installed by FlowerDetailResponseHandler once details
 * load; it sends the collect request only when ViewUtil.checkNetwork returns true.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class FlowerDetailFavoriteClickListener implements View.OnClickListener {
	private FlowerDetailResponseHandler parent;

	FlowerDetailFavoriteClickListener(FlowerDetailResponseHandler flowerDetailResponseHandler) {
		parent = flowerDetailResponseHandler;
	}

	@Override
	public final void onClick(View v) {
		if (!ViewUtil.checkNetwork(parent.activity.activity)) {
			return;
		}
		FlowerDetailActivity.requestCollect(parent.activity);
	}
}
