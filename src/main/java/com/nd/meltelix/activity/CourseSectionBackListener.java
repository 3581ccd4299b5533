/*
 * Click handler that closes the section text editor it was built with, whichever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class CourseSectionBackListener implements View.OnClickListener {
    private CourseSectionActivity activity;

    CourseSectionBackListener(CourseSectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
