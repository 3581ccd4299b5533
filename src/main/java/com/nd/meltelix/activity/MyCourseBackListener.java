/*
 * Click handler that closes the my-course screen, whichever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class MyCourseBackListener implements View.OnClickListener {
    private MyCourseActivity activity;

    MyCourseBackListener(MyCourseActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
