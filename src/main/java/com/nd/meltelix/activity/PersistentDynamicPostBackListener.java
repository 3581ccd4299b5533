/*
 * Back-button handler that finishes the persistent dynamic post list through that activity's own
 * activity field.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class PersistentDynamicPostBackListener implements View.OnClickListener {
	private PersistentDynamicPostListActivity activity;
	
	PersistentDynamicPostBackListener(PersistentDynamicPostListActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.activity.finish();
	}
}
