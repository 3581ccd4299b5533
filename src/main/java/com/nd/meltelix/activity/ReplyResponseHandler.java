/*
 * Handles the HTTP reply to a posted comment reply. It shows a progress dialog on hostActivity
 * while the request runs. On status 200 it returns RESULT_OK with post_id to the caller and
 * finishes the editor; any other status shows a failure toast. onFinish re-enables the submit
 * button that ReplySubmitClickListener disabled.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.nd.meltelix.R;

import org.apache.http.Header;
import org.json.JSONObject;

final class ReplyResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
	private final long postId;
	private final Activity hostActivity;
    private EditReplySomeoneCommentActivity activity;
    private ProgressDialog progressDialog;

	ReplyResponseHandler(EditReplySomeoneCommentActivity editReplySomeoneCommentActivity, long postId,
			Activity hostActivity) {
		activity = editReplySomeoneCommentActivity;
		this.postId = postId;
		this.hostActivity = hostActivity;
	}

	@Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject json) {
		if (statusCode == 200) {
			Toast.makeText(activity.activity, R.string.reply_success, Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
            intent.putExtra("post_id", postId);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			Toast.makeText(activity.activity, R.string.reply_failure, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onStart() {
        try {
            progressDialog = ProgressDialog.show(hostActivity, null, "正在提交回复，请稍候...");
        } catch (Exception e) {
        }
    }

	@Override
	public final void onFinish() {
        try {
        	// Re-enabling happens in onFinish, so the button comes back after both the success and
        	// the failure paths.
        	activity.headView.setRightArea1Enabled(true);
        } catch (Exception e) {
        }
        try {
            // The catch absorbs the null dialog left when onStart failed.
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
