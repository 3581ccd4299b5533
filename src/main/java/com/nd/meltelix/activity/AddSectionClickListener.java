/*
 * Click handler that forwards a tap to CoursePostActivity.addSection, which owns the section list
 * and its rules.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class AddSectionClickListener implements View.OnClickListener {
    private CoursePostActivity activity;

    AddSectionClickListener(CoursePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.addSection();
    }
}
