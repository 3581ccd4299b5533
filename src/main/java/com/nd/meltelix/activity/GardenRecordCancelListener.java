/*
 * Closes the daily-record text editor on tap without calling setResult, so the caller gets the
 * default cancelled result and no content.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class GardenRecordCancelListener implements View.OnClickListener {
	private GardenDailyRecordEditTextActivity activity;
	
	GardenRecordCancelListener(GardenDailyRecordEditTextActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.activity.finish(); // 取消操作
	}
}
