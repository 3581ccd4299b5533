/*
 * Click handler that closes the column screen it holds, whichever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class OtherColumnBackListener implements View.OnClickListener {
    private MyOrOtherColumnActivity activity;

    OtherColumnBackListener(MyOrOtherColumnActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
