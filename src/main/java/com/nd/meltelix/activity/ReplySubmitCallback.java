/*
 * Login callback built by ReplySubmitClickListener that carries the reply text and ids, then sends
 * the reply through EditReplySomeoneCommentActivity.sendReply once the login check completes.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.util.LoginCallback;

final class ReplySubmitCallback extends LoginCallback {
	private ReplySubmitClickListener outer;
	private final String content;
	private final long postId;
    private final long commentId;

	ReplySubmitCallback(ReplySubmitClickListener replySubmitClickListener, String content, long postId, long commentId) {
		outer = replySubmitClickListener;
		this.content = content;
		this.postId = postId;
        this.commentId = commentId;
    }

    @Override
    public final void onLoginResult(boolean justLoggedIn) {
    	EditReplySomeoneCommentActivity.sendReply(outer.activity, outer.activity.activity, content, postId, commentId);
    }

    @Override
    public final boolean isSilent() {
		// Each time this is queried it also re-enables the submit button, then returns false.
		outer.activity.headView.setRightArea1Enabled(true);
		return false;
	}
}
