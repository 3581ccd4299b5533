/*
 * Click handler that closes the share list screen it holds, whichever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class OtherShareBackListener implements View.OnClickListener {
    private MyOrOtherShareActivity activity;

    OtherShareBackListener(MyOrOtherShareActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
