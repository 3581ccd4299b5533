/*
 * Created by PostSendClickListener with the text and image paths it captured when the send button
 * was tapped.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.util.LoginCallback;

import java.util.List;

/**
 * Once the login check reports back, passes the text and image paths to
 * EditPostActivity.processPostImages.
 */
final class PostSubmitCallback extends LoginCallback {

	private PostSendClickListener owner;
	private final String content;
	private final List imagePaths;
	
	PostSubmitCallback(PostSendClickListener owner,
			String content, List imagePaths) {
		this.owner = owner;
		this.content = content;
		this.imagePaths = imagePaths;
	}
	
	@Override
	public final boolean isSilent() {
		// Re-enables the header send button before the check is reported as not silent.
		owner.activity.headView.setRightArea1Enabled(true);
		return false;
	}

	@Override
	public final void onLoginResult(boolean justLoggedIn) {
		EditPostActivity.processPostImages(owner.activity, content, imagePaths);
	}
};
