/*
 * Back button handler that finishes the share post screen without sending.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class SharePostBackListener implements View.OnClickListener {

	private GardenSharePostActivity activity;

	SharePostBackListener(GardenSharePostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
