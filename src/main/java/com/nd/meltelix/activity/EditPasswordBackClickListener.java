/*
 * Back control click handler for the password editor; each click finishes the EditPasswordActivity
 * it holds and ends that screen.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class EditPasswordBackClickListener implements View.OnClickListener {
	private EditPasswordActivity activity;

	EditPasswordBackClickListener(EditPasswordActivity editPasswordActivity) {
		activity = editPasswordActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
