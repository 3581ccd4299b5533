/*
 * Click handler that closes the my-active screen, whichever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class MyActiveBackListener implements View.OnClickListener {
    private MyActiveActivity activity;

    MyActiveBackListener(MyActiveActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
