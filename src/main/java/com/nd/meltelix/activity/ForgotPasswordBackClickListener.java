/*
 * Back click handler for the forgot-password screen that finishes the ForgotPasswordActivity it
 * holds whenever it is clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ForgotPasswordBackClickListener implements View.OnClickListener {
    private ForgotPasswordActivity activity;

	ForgotPasswordBackClickListener(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(View v) {
        activity.finish();
    }
}
