/*
 * Receives the confirm and cancel button events of a dialog.
 */
package com.nd.meltelix.view;

public interface DialogButtonListener {
    public void onConfirm();
    public void onCancel();
}
