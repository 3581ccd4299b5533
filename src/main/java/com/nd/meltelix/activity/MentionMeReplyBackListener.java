/*
 * Back-button handler that finishes the mention-and-reply screen when tapped.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class MentionMeReplyBackListener implements View.OnClickListener {
	private MentionMeReplyActivity activity;
	
	MentionMeReplyBackListener(MentionMeReplyActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
