/*
 * Click handler that finishes the enrolled-share screen it holds, whichever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class EnrolledShareBackListener implements View.OnClickListener {
    private PersonMyEnrolledShareActivity activity;

    EnrolledShareBackListener(PersonMyEnrolledShareActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
