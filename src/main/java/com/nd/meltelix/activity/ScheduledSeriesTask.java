package com.nd.meltelix.activity;

/**
 * Posted when no request could be sent; ends the list's refresh state.
 */
final class ScheduledSeriesTask implements Runnable {

	private CourseSeriesActivity activity;

	ScheduledSeriesTask(CourseSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.listView.onRefreshComplete();
	}
}
