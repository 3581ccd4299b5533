/*
 * Back-button handler that finishes the knowledge screen through that activity's own activity
 * field.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class KnowledgeBackListener implements View.OnClickListener {
	private KnowledgeActivity activity;
	
	KnowledgeBackListener(KnowledgeActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.activity.finish();
	}
}
