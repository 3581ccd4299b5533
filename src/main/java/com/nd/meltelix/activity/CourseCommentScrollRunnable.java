package com.nd.meltelix.activity;

/**
 * Ends the refresh and shows the newest comment, the last row.
 */
final class CourseCommentScrollRunnable implements Runnable {
    private CourseCommentActivity activity;

    CourseCommentScrollRunnable(CourseCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.listView.onRefreshComplete();
        activity.listView.getRefreshableView().setSelection(activity.adapter.getCount() - 1);
    }
}
