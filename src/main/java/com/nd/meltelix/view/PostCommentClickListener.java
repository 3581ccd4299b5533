/*
 * A click handler for a post's comment action. It picks the next screen from the comment count and
 * the bottom bar's display mode, reports a click event, and launches that screen with the post id
 * through an ActivityLauncher built from the fragment. Request code 1009 marks a post that already
 * has comments, and 1008 one with none.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.EditCommentActivity;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.util.ActivityLauncher;
import com.nd.meltelix.util.AppUtils;

final class PostCommentClickListener implements View.OnClickListener {
	
	private PostItemBottom bottom;
	private final int commentCount;
	private final Activity activity;
	private final long postId;
	private final Fragment fragment;

	PostCommentClickListener(PostItemBottom bottom, int commentCount, Activity activity, final long postId, Fragment fragment) {
		this.bottom = bottom;
		this.commentCount = commentCount;
		this.activity = activity;
		this.postId = postId;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		int requestCode;
		// With comments, display mode 1 opens the comment editor; any other mode opens the post
		// detail, set to scroll to its comments.
		if (this.commentCount > 0) {
			requestCode = 1009;
			if (this.bottom.displayMode == 1) {
				AppUtils.reportClickEvent("dynamic_detail", "评论");
				intent = new Intent(this.activity, EditCommentActivity.class);
			} else {
				AppUtils.reportClickEvent("dynamic", "查看评论");
				intent = new Intent(this.activity, SinglePostDetailActivity.class);
				intent.putExtra("title_res_id", R.string.post_main_body);
				intent.putExtra("key_auto_scroll_to_comment", true);
			}
		} else {
			AppUtils.reportClickEvent("dynamic_detail", "评论");
			requestCode = 1008;
			intent = new Intent(this.activity, EditCommentActivity.class);
		}
		// Every branch carries the post id.
		intent.putExtra("post_id", this.postId);
		
		ActivityLauncher launcher = new ActivityLauncher(this.fragment);
		launcher.launch(activity, intent, requestCode);
	}
}
