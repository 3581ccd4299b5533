/*
 * Send button for the share post screen. It disables the send action until a later callback
 * re-enables it, then checks login and lets SharePostTaskCallback start the share.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.util.LoginCallback;
import com.nd.meltelix.util.LoginChecker;

final class SharePostSendListener implements View.OnClickListener {

	/**
	 * Package-visible so SharePostTaskCallback can reach the screen.
	 */
	GardenSharePostActivity activity;

	SharePostSendListener(GardenSharePostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.head.setRightArea1Enabled(false);

		// The hint text is looked up but not used here
		if (TextUtils.isEmpty(String.valueOf(activity.contentEdit.getText()))) {
			activity.getString(R.string.share_post_hint);
		}

		LoginCallback loginListener = new SharePostTaskCallback(this);
		LoginChecker.checkLogin((Context) activity.activity, loginListener);

	}

}
