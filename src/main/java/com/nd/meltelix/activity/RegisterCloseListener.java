/*
 * Close-button handler that hides the keyboard from accountEdit and then finishes
 * RegisterActivity.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class RegisterCloseListener implements View.OnClickListener {
    
    private RegisterActivity activity;

    RegisterCloseListener(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        ViewUtil.hideKeyboard(this.activity.activity, this.activity.accountEdit);
        this.activity.finish();
    }
    
}
