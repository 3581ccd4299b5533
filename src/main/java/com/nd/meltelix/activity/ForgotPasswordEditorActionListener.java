/*
 * Keyboard action handler that forwards any editor action to the reset password button and returns
 * whether performClick found a click listener to call.
 */
package com.nd.meltelix.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class ForgotPasswordEditorActionListener implements TextView.OnEditorActionListener {
	private ForgotPasswordActivity activity;

	ForgotPasswordEditorActionListener(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return activity.resetPasswordButton.performClick();
	}
}
