/*
 * Back click handler for the flower detail screen; each click finishes the FlowerDetailActivity it
 * was created with.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class FlowerDetailBackClickListener implements View.OnClickListener {
	private FlowerDetailActivity activity;

	FlowerDetailBackClickListener(FlowerDetailActivity flowerDetailActivity) {
		activity = flowerDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
