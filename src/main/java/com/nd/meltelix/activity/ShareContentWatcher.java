package com.nd.meltelix.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import com.nd.meltelix.R;

/**
 * Keeps the length counter under the share text up to date.
 */
final class ShareContentWatcher implements TextWatcher {

	private CourseShareActivity activity;

	ShareContentWatcher(CourseShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Same counter format as the one set in onCreate, with the current length.
		activity.countView.setText(Html.fromHtml(String.format(
				activity.getString(R.string.free_share_input_length), s.length())));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
