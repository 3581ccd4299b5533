/*
 * Confirm button for multiple image picking. It passes the tap to confirmSelection on the activity
 * given as the second constructor argument.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class MultipleImagePickConfirmListener implements View.OnClickListener {
	private final MultipleImagePickActivity activity;
	
	MultipleImagePickConfirmListener(MultipleImagePickActivity outer, MultipleImagePickActivity inner) {
		activity = inner;
	}
	
	@Override
	public void onClick(View v) {
		activity.confirmSelection();
	}
}
