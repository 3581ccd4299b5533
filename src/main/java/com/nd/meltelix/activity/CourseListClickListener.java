/*
 * Opens CourseSeriesActivity for a result and passes the series already chosen in the topic as
 * seriesData.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.view.View;

/**
 * 选择系列: the chosen series returns on request 1025.
 */
final class CourseListClickListener implements View.OnClickListener {
    private CoursePostActivity activity;

    CourseListClickListener(CoursePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, CourseSeriesActivity.class);
        // Empty before any series is chosen; CoursePostActionListener rejects an empty series.
        intent.putExtra("seriesData", activity.topic.topicSeries);
        activity.startActivityForResult(intent, 1025);
    }
}
