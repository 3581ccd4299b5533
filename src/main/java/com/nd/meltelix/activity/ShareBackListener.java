/*
 * Click handler that finishes the course share screen it holds, whichever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ShareBackListener implements View.OnClickListener {

	private CourseShareActivity activity;

	ShareBackListener(CourseShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the share screen without sending.
		activity.finish();
	}

}
