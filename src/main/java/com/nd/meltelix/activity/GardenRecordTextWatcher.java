/*
 * Keeps the character counter under the record input up to date by writing the current length over
 * a fixed limit of 150 after each edit. The two other callbacks do nothing.
 */
package com.nd.meltelix.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class GardenRecordTextWatcher implements TextWatcher {
	private GardenDailyRecordEditTextActivity activity;
	
	GardenRecordTextWatcher(GardenDailyRecordEditTextActivity act) {
		activity = act;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty text takes the else branch and shows 0/150. Otherwise the untrimmed length is
		// shown, e.g. "abc " gives 4/150.
		if (!TextUtils.isEmpty(s.toString())) {
			String text =
					String.format(
							"%s/%s",
							s.toString().length(),
							"150");
			activity.lengthText.setText(text);
		}
		else {
			String text =
					String.format(
							"%s/%s",
							0,
							"150");
			activity.lengthText.setText(text);
		}
	}
}
