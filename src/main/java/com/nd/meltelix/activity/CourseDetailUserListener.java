package com.nd.meltelix.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the homepage of the course's author; nothing happens when no author is known.
 */
final class CourseDetailUserListener implements View.OnClickListener {
    private CourseDetailActivity activity;

    CourseDetailUserListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.userInfo != null) {
            Intent intent = new Intent(activity, OtherHomepageActivityEx.class);
            intent.putExtra("user_id", activity.userInfo.getUserId());
            intent.putExtra("user_info", activity.userInfo);
            activity.startActivity(intent);
        }
    }
}
