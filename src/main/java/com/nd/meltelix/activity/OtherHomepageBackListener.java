/*
 * Back-button handler that finishes another user's homepage screen when tapped.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class OtherHomepageBackListener implements View.OnClickListener {
	private OtherHomepageActivity activity;
	
	OtherHomepageBackListener(OtherHomepageActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
