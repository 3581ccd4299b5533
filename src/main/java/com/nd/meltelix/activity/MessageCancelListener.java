/*
 * Cancel handler of the notices screen's search bar; it passes the screen as both arguments of the
 * static keyboard helper.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class MessageCancelListener implements View.OnClickListener {
    private MessageBoxActivity activity;

    MessageCancelListener(MessageBoxActivity act) {
        activity = act;
    }

    /**
     * Cancelling the search only puts the keyboard away.
     */
    @Override
    public void onClick(View v) {
        MessageBoxActivity.hideKeyboard(activity, activity);
    }
}
