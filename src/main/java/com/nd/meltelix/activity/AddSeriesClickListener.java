/*
 * Click handler on the series screen that starts CourseSectionActivity for a result, with KEY_TYPE
 * set to 1, from the series activity itself.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.view.View;

/**
 * 添加系列: the new series name returns on request 0x402.
 */
final class AddSeriesClickListener implements View.OnClickListener {
    private CourseSeriesActivity activity;

    AddSeriesClickListener(CourseSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, CourseSectionActivity.class);
        intent.putExtra("KEY_TYPE", 1);
        // The activity starts it, so the result comes back to
        // CourseSeriesActivity.onActivityResult under code 0x402 (1026).
        activity.startActivityForResult(intent, 0x402);
    }
}
