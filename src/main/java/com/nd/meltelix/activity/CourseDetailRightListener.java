/*
 * Header right-button handler that opens CourseShareActivity with no extras, so no course data
 * reaches it through the intent.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.view.View;

/**
 * 分享课程
 */
final class CourseDetailRightListener implements View.OnClickListener {
    private CourseDetailActivity activity;

    CourseDetailRightListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, CourseShareActivity.class));
    }
}
