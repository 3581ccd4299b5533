/*
 * Opens the photo slide view for the note shown on the share detail screen when the attached view
 * is clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ShareDetailClickListener implements View.OnClickListener {

	private GardenShareDetailActivity activity;

	ShareDetailClickListener(GardenShareDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		GardenShareDetailActivity.openPhotoSlide(activity, activity.activity, activity.noteData);
	}

}
