/*
 * Pull-to-refresh handler of the series list; it passes true as the refresh flag, which
 * SeriesListCallback uses to clear the names before adding the reply's.
 */
package com.nd.meltelix.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads the whole series list.
 */
final class SeriesRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	private CourseSeriesActivity activity;

	SeriesRefreshListener(CourseSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		CourseSeriesActivity.loadSeries(activity, true);
	}
}
