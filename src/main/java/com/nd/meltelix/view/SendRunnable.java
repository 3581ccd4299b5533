/*
 * Delayed task posted by SendClickListener that re-enables sending, then tells the sender's
 * listener, if one is set, that content changed.
 */
package com.nd.meltelix.view;

final class SendRunnable implements Runnable {

    private SendClickListener clickListener;

    SendRunnable(SendClickListener l) {
        this.clickListener = l;
    }

    @Override
    public final void run() {
        this.clickListener.sender.sendEnabled.set(true);
        if (this.clickListener.sender.sendListener != null) {
            this.clickListener.sender.sendListener.onContentChanged();
        }
    }

}
