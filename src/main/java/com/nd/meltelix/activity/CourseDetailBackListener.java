/*
 * Back button of the course detail screen; a tap finishes CourseDetailActivity.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class CourseDetailBackListener implements View.OnClickListener {
    private CourseDetailActivity activity;

    CourseDetailBackListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
