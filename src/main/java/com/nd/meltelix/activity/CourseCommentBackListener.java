/*
 * Back button of the course comments screen; a tap only finishes CourseCommentActivity and sets no
 * result.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class CourseCommentBackListener implements View.OnClickListener {
    private CourseCommentActivity activity;

    CourseCommentBackListener(CourseCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
