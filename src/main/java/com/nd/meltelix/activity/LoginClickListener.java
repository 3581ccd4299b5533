/*
 * Click handler that delegates to LoginActivity.handleBack, leaving all back-navigation logic to
 * the activity.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    
    private LoginActivity activity;
    
    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleBack();
    }

}
