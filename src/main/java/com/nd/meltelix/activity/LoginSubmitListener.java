/*
 * This click handler does not log in: it opens registration through LoginActivity.gotoRegister.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class LoginSubmitListener implements View.OnClickListener {
    
    private LoginActivity activity;
    
    LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity.gotoRegister(activity);
    }

}
