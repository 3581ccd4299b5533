/*
 * Validates and forwards a comment in a fixed order: empty text, then the network, then login.
 * Only then does CommentSubmitCallback send the text. The button is disabled first so a second tap
 * cannot start a duplicate submission. Every early exit turns it back on so the user can retry.
 */
package com.nd.meltelix.activity;

import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ViewUtil;

/**
 *	提交评论按钮单击事件监听器 
 */
final class CommentSubmitListener implements View.OnClickListener {
	
	EditCommentActivity activity;
	private final long postId;
	
	CommentSubmitListener(EditCommentActivity activity,
			long postId) {
		 this.activity = activity;
		 this.postId = postId;
	}
	
	@Override
	public final void onClick(View v) {
		// 禁用提交按钮
		activity.headBar.setRightArea1Enabled(false);
					
		// The text includes mentions and is trimmed, so input made only of whitespace counts as
		// empty.
		final String content = activity.editPost.getContentWithAt().trim();
		
		if (TextUtils.isEmpty(content)) {
			
			// Clearing the field removes any leftover whitespace before the hint toast appears.
			activity.editPost.setContent("");
			ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.input_comment_tip);
			
			// 启用提交按钮
			activity.headBar.setRightArea1Enabled(true);
			return;
		}
		
		// 检查网络
		if (!ViewUtil.checkNetwork(activity.activity)) {
			
			// 启用提交按钮
			activity.headBar.setRightArea1Enabled(true);
			return;
		}
		
		// 检查用户登录是否成功
		LoginChecker.checkLogin(
				activity.activity,
				new CommentSubmitCallback(this, postId, content));
	}
};
