/*
 * Turns the HTTP response to a comment submission into the result of EditCommentActivity. While
 * the request runs it holds a blocking progress dialog. A 200 response with a body hands the post
 * id back to the caller as RESULT_OK and closes the screen. hideLoading re-enables the header
 * submit button that CommentSubmitListener disabled.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

final class CommentRequestListener implements ResponseCallback {

	private EditCommentActivity activity;
	private final long postId;
	private ProgressDialog progressDialog;
	
	CommentRequestListener(EditCommentActivity activity,
			long postId) {
		this.activity = activity;
		this.postId = postId;
	}
	
	@Override
	public final void onFailure(HttpResult result) {
	}

	@Override
	public final void onSuccess(HttpResult result) {
		
		// A non-200 status or a missing body leaves the screen open and reports nothing to the
		// caller.
		if (result.statusCode != 200 || result.body == null) {
			return;
		}
		
		// 回填Activity返回值
		Intent intent = new Intent();
		intent.putExtra("post_id", postId);
		activity.activity.setResult(Activity.RESULT_OK, intent);
		activity.activity.finish();

	}

	@Override
	public final void showLoading() {
		try {
			progressDialog = ProgressDialog.show(activity.activity, null,
					"正在提交评论，请稍候...");
		} catch (Exception ex) {}
	}

	@Override
	public final void hideLoading() {
		try {
			activity.headBar.setRightArea1Enabled(true);
		} catch (Exception ex) {}
		
		try {
			// If showLoading never created the dialog, progressDialog is still null, and the
			// exception from dismiss is swallowed here.
			progressDialog.dismiss();
		} catch (Exception ex) {}
	}
	
}
