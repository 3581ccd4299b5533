/*
 * Click handler that closes the course post screen it was built with, whichever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class CoursePostBackListener implements View.OnClickListener {
    private CoursePostActivity activity;

    CoursePostBackListener(CoursePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
