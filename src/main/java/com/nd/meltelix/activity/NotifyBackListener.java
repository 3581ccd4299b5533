/*
 * Back-button handler that finishes the notification screen when tapped.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class NotifyBackListener implements View.OnClickListener {
	private NotifyActivity activity;
	
	NotifyBackListener(NotifyActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
