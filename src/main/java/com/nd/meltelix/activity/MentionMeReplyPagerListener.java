/*
 * Maps the two-option header switch to fragments. The first option shows the posts fragment, and
 * the second shows the comments fragment.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.view.CommonHeadSwitchCallback;

final class MentionMeReplyPagerListener implements CommonHeadSwitchCallback {
	private MentionMeReplyActivity activity;
	
	MentionMeReplyPagerListener(MentionMeReplyActivity act) {
		activity = act;
	}
	
	@Override
	public void onSecondSelected() {
		activity.switchFragment(activity.commentsFragment);
	}

	@Override
	public void onFirstSelected() {
		activity.switchFragment(activity.postsFragment);
	}
}
