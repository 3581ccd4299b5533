/*
 * Response callback for the share post request. Success needs the body to parse into a Post. If
 * the screen is still open, it then shows a success toast, posts garden_record_share_finish on the
 * default EventBus and finishes. Failures show a toast unless the screen is finishing. hideLoading
 * re-enables the send action and dismisses the dialog.
 */
package com.nd.meltelix.activity;

import android.widget.Toast;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.util.ViewUtil;

final class SharePostCallback implements ResponseCallback {

	private GardenSharePostActivity activity;

	SharePostCallback(GardenSharePostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(HttpResult result) {
		if (!activity.activity.isFinishing()) {
			// HTTP 419 gets its own message instead of the generic share failure.
			if (result.statusCode == 419) {
				ViewUtil.showToastMessage(activity.activity, "您已被禁言!");
			} else {
				Toast.makeText(activity.activity, "分享失败", Toast.LENGTH_SHORT)
				.show();
			}
		}
	}

	@Override
	public final void onSuccess(HttpResult result) {
		Post mPost = Post.resolve(result.body);
		if (mPost != null) {
			if (!activity.activity.isFinishing()) {
				Toast.makeText(activity.activity, "分享成功", Toast.LENGTH_SHORT)
						.show();
				de.greenrobot.event.EventBus.getDefault().post("garden_record_share_finish");
				
				activity.finish();
			}
		}else{
			// A body that doesn't parse counts as failure, and this toast shows even while the
			// screen is finishing.
			Toast.makeText(activity.activity, "分享失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void showLoading() {
	}

	@Override
	public final void hideLoading() {
		activity.head.setRightArea1Enabled(true);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}

}
