/*
 * Submits the daily-record text. Non-empty input goes back to the calling activity under
 * key_result_content with RESULT_OK, and empty input keeps the screen open and shows a toast.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class GardenRecordSubmitListener implements View.OnClickListener {
	private GardenDailyRecordEditTextActivity activity;
	
	GardenRecordSubmitListener(GardenDailyRecordEditTextActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		String inputText = activity.contentInput.getText().toString().trim();
		// Trimming happens first, so input made only of spaces counts as empty: "  " becomes ""
		// and brings up the prompt.
		if (!TextUtils.isEmpty(inputText)) {
			Intent intent = new Intent();
			intent.putExtra("key_result_content", inputText);
			activity.activity.setResult(Activity.RESULT_OK, intent);
			activity.activity.finish();
		}
		else {
			Toast.makeText(activity.activity, "请输入文字内容",  Toast.LENGTH_LONG).show();
		}
	}
}
