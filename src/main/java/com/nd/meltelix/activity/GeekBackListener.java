/*
 * Click handler that closes the geek list screen, whichever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class GeekBackListener implements View.OnClickListener {
    private GeekListActivity activity;

    GeekBackListener(GeekListActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
