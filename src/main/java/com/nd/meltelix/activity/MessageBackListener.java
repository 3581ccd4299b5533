/*
 * Click handler that closes the message box screen, whichever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class MessageBackListener implements View.OnClickListener {
    private MessageBoxActivity activity;

    MessageBackListener(MessageBoxActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
