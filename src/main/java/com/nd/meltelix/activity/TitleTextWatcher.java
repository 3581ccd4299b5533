/*
 * Copies the whole title text into the post's topic after every edit; the other two hooks stay
 * empty because only the final text matters.
 */
package com.nd.meltelix.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the topic name in step with the title field.
 */
final class TitleTextWatcher implements TextWatcher {

	private CoursePostActivity activity;

	TitleTextWatcher(CoursePostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.topic.topicName = s.toString();
	}
}
