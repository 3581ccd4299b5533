/*
 * Back-button handler that finishes the information-more screen through the activity object it was
 * given.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class InformationMoreBackListener implements View.OnClickListener {
	private InformationMoreActivity activity;
	
	InformationMoreBackListener(InformationMoreActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
