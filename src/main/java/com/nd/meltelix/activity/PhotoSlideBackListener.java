/*
 * Back-button handler that finishes the photo slide screen when tapped.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class PhotoSlideBackListener implements View.OnClickListener {
	private PhotoSlideActivity activity;
	
	PhotoSlideBackListener(PhotoSlideActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
