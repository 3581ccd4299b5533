package com.nd.meltelix.activity;

import android.view.View;

/**
 * Opens the comments of the course page now shown.
 */
final class CourseDetailBottomClickListener implements View.OnClickListener {
    private CourseDetailActivity activity;

    CourseDetailBottomClickListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CourseCommentActivity.start(activity, activity.getTopicId());
    }
}
