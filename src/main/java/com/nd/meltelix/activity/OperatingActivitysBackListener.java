/*
 * Back-button handler that closes the operating-activities screen by finishing it on tap.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class OperatingActivitysBackListener implements View.OnClickListener {
    private OperatingActivitysActivity activity;

    OperatingActivitysBackListener(OperatingActivitysActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
