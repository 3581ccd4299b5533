/*
 * Click handler that closes the contact search screen, whichever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private ContactSearchActivity activity;

    FinishClickListener(ContactSearchActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
