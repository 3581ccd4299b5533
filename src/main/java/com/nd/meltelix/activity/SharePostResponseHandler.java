/*
 * Handles the first step of sharing, which obtains a share id. showLoading opens the activity's
 * progress dialog and hides the keyboard. A result code of 0 sends the post with that id. Any
 * other code, or a failure, re-enables the send action and dismisses the dialog.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.d.garden.ShareIdResponseHandler;
import com.nd.meltelix.contact.HttpResult;

final class SharePostResponseHandler extends ShareIdResponseHandler {

	private GardenSharePostActivity activity;

	SharePostResponseHandler(GardenSharePostActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onShareResult(int resultCode, String shareId) {
		if (resultCode == 0) {
			// Empty text falls back to the share_post_hint string. Otherwise the text is trimmed,
			// so spaces-only text is sent as an empty string.
			String content = TextUtils.isEmpty(String
					.valueOf(activity.contentEdit.getText())) == true ? activity
					.getString(R.string.share_post_hint) : String.valueOf(
					activity.contentEdit.getText()).trim();

			GardenSharePostActivity.sendPost(activity, content, shareId);
		} else {
			activity.head.setRightArea1Enabled(true);
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			Toast.makeText(activity.activity, "分享失败", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onFailure(HttpResult result) {
		// The send action that SharePostSendListener disabled is enabled again, so the user can retry.
		activity.head.setRightArea1Enabled(true);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public final void showLoading() {
		try {
			// Kept on the activity so whichever later callback ends the share can dismiss the same
			// dialog.
			activity.progressDialog = ProgressDialog.show(activity.activity, "", "分享中...");
			GardenSharePostActivity.hideSoftInput(activity, activity.activity);
		} catch (Exception e) {
		}
	}

}
