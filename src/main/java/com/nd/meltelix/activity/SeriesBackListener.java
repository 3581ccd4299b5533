package com.nd.meltelix.activity;

import android.view.View;

final class SeriesBackListener implements View.OnClickListener {

	private CourseSeriesActivity activity;

	SeriesBackListener(CourseSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes without a result, so the caller keeps its current series.
		activity.finish();
	}

}
