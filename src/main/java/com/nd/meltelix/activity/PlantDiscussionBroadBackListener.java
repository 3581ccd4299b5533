/*
 * Back-button handler that finishes the plant discussion board screen when tapped.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class PlantDiscussionBroadBackListener implements View.OnClickListener {
	private PlantDiscussionBroadActivity activity;
	
	PlantDiscussionBroadBackListener(PlantDiscussionBroadActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
