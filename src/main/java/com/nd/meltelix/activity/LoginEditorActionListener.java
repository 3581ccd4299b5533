/*
 * Editor-action handler that triggers LoginActivity.attemptLogin for any action id, not just done
 * or go.
 */
package com.nd.meltelix.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    
    private LoginActivity activity;
    
    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        activity.attemptLogin();
        // Returning true marks every action consumed, so the default IME behavior never runs.
        return true;
    }

}
