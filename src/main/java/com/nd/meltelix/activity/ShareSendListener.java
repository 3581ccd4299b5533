package com.nd.meltelix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.util.ViewUtil;

/**
 * Sends the written text back to the screen that opened the share screen, as the "content" extra
 * with RESULT_OK.
 */
final class ShareSendListener implements View.OnClickListener {

	private CourseShareActivity activity;

	ShareSendListener(CourseShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ViewUtil.hideKeyboard(activity.context, activity.contentInput);
		Intent data = new Intent();
		data.putExtra("content", String.valueOf(activity.contentInput.getText()).trim());
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
