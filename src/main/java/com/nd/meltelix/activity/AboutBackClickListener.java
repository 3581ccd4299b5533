/*
 * Click handler that closes the about screen by finishing the AboutActivity it was built with.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class AboutBackClickListener implements View.OnClickListener {
	private AboutActivity activity;

	AboutBackClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
