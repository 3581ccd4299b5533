/*
 * Send button handler that gates clicks through the sender's sendEnabled flag.
 */
package com.nd.meltelix.view;

import android.view.View;

final class SendClickListener implements View.OnClickListener {

    PrivateMessageEditSender sender;

    SendClickListener(PrivateMessageEditSender sender) {
        this.sender = sender;
    }

    @Override
    public final void onClick(final View v) {
        // getAndSet(false) lets only the first click through until SendRunnable sets the flag back
        // 400 ms later; taps in between do nothing.
        boolean enabled = sender.sendEnabled.getAndSet(false);
        if (enabled) {
            sender.contentEdit.postDelayed(
                    new SendRunnable(this), 400);
        }
    }

}
