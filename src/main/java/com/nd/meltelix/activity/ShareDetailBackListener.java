/*
 * Back button handler that finishes the share detail screen.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ShareDetailBackListener implements View.OnClickListener {

	private GardenShareDetailActivity activity;

	ShareDetailBackListener(GardenShareDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
