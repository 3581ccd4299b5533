/*
 * Opens EditCommentActivity for the current course post, passing its id as post_id, and waits for
 * a result on the comments screen.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.view.View;

/**
 * 写评论: the comment list reloads on request 1009.
 */
final class CourseCommentInputListener implements View.OnClickListener {
    private CourseCommentActivity activity;

    CourseCommentInputListener(CourseCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, EditCommentActivity.class);
        intent.putExtra("post_id", activity.postId);
        activity.startActivityForResult(intent, 1009);
    }
}
