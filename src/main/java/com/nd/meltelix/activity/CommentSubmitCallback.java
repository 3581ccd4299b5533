/*
 * Login-check callback for a comment: once login succeeds, it sends the stored comment text for
 * the post through EditCommentActivity.sendComment.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.util.LoginCallback;

final class CommentSubmitCallback extends LoginCallback {

	private CommentSubmitListener owner;
	private final long postId;
	private final String commentText;
	
	CommentSubmitCallback(CommentSubmitListener owner,
			long postId, String commentText) {
		this.owner = owner;
		this.postId = postId;
		this.commentText = commentText;
	}
	
	@Override
	public final boolean isSilent() {
		// 启用按钮
		owner.activity.headBar.setRightArea1Enabled(true);
		// Re-enables the submit button that CommentSubmitListener disabled, then reports the check
		// as not silent.
		return false;
	}

	@Override
	public final void onLoginResult(boolean justLoggedIn) {
		EditCommentActivity.sendComment(owner.activity, postId, commentText);
	}
};
