/*
 * Frees the single-dialog slot when the auto-login confirmation dialog closes, by setting
 * LoginChecker.dialogAllowed back to true.
 */
package com.nd.meltelix.util;

import android.content.DialogInterface;

final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    private final  LoginCallback callback;
    
    DismissCallbackListener(final LoginCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onDismiss(DialogInterface dlg) {
        // Runs on every dismissal, including cancel, so a later failed auto-login can show a
        // dialog again.
        LoginChecker.dialogAllowed.set(true);
        if (callback != null) {
            // 暂无处理
        }
    }
}
