/*
 * Bridges dialog button presses to a BaseStore listener: each button first dismisses the
 * AlertDialog, then forwards the same event.
 */
package com.nd.meltelix.view;

import android.app.AlertDialog;

import com.nd.meltelix.base.dialog.BaseStore;

final class DialogButtonHandler implements DialogButtonListener {

    private final AlertDialog dialog;
    private final BaseStore listener;


    DialogButtonHandler(final AlertDialog dialog, final BaseStore listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onConfirm() {
        // Dismissed before forwarding, so the dialog closes on either button.
        dialog.dismiss();
        // A null listener means the button only dismisses.
        if (listener != null)
            listener.onConfirm();
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
        if (listener != null)
            listener.onCancel();
    }

}
