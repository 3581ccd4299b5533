/*
 * Click handler that closes EditGenderActivity on any click, whichever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class FinishGenderClickListener implements View.OnClickListener {
	private EditGenderActivity activity;
	FinishGenderClickListener(EditGenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
