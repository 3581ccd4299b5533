/*
 * Back-button handler that finishes the knowledge-more screen when its view is tapped.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class KnowledgeMoreBackListener implements View.OnClickListener {
	private KnowledgeMoreActivity activity;
	
	KnowledgeMoreBackListener(KnowledgeMoreActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
