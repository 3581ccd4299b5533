/*
 * Submit handler for the reply editor. It disables the submit area and reads the trimmed text,
 * including mentions. Empty text or no network re-enables the button and stops; otherwise it runs
 * the login check with a ReplySubmitCallback that sends the reply.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ViewUtil;

final class ReplySubmitClickListener implements View.OnClickListener {
	EditReplySomeoneCommentActivity activity;
    private final long postId;
    private final long commentId;

	ReplySubmitClickListener(EditReplySomeoneCommentActivity editReplySomeoneCommentActivity, long postId, long commentId) {
		activity = editReplySomeoneCommentActivity;
        this.postId = postId;
        this.commentId = commentId;
	}

	@Override
    public final void onClick(View v) {
        // Disabling first blocks double submission; each early exit below re-enables it, and
        // ReplyResponseHandler.onFinish does so after a send.
        activity.headView.setRightArea1Enabled(false);
        final String content = activity.editView.getContentWithAt().trim();
        if (TextUtils.isEmpty(content)) {
            // Whitespace-only input is cleared; for example, three spaces become an empty field.
            activity.editView.setContent("");
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.input_reply_tip);
            activity.headView.setRightArea1Enabled(true);
        } else {
        	if (!ViewUtil.checkNetwork(activity.activity)) {
        		activity.headView.setRightArea1Enabled(true);
        		return;
        	}
            LoginChecker.checkLogin(activity.activity, new ReplySubmitCallback(this, content, postId, commentId));
        }
    }
}
