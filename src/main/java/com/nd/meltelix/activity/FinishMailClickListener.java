/*
 * Click handler that closes EditMailActivity on any click, without saving the edited address.
 */
package com.nd.meltelix.activity;

import android.view.View;

/**
 * mail page click event
 */
final class FinishMailClickListener implements View.OnClickListener {
	private EditMailActivity activity;
	FinishMailClickListener(EditMailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}	
}
