/*
 * Calls the LoginCallback's onDialogBlocked as soon as the confirmation dialog is shown, the same
 * hook AutoLoginCallback calls when it cannot show the dialog.
 */
package com.nd.meltelix.util;

import android.content.DialogInterface;

final class ShowCallbackListener implements DialogInterface.OnShowListener {
    private final LoginCallback callback;
    
    ShowCallbackListener(final LoginCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onShow(DialogInterface dlg) {
        if (callback != null) {
            callback.onDialogBlocked();
        }
    }
}
