/*
 * Positive-button handler of the auto-login confirmation dialog: a click opens the login page from
 * the stored Activity through LoginChecker.loginFromActivity, with the LoginCallback as the result
 * listener and no timeout handler.
 */
package com.nd.meltelix.util;

import android.app.Activity;
import android.content.DialogInterface;

final class LoginClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final LoginCallback callback;
    
    LoginClickListener(
            final Activity activity, final LoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(DialogInterface dlg, int which) {
        LoginChecker.loginFromActivity(activity, /* loginResultListener */callback);
        
    }
}
