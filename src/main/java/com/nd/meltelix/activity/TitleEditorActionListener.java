package com.nd.meltelix.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.nd.meltelix.util.ViewUtil;

/**
 * The keyboard's action key on the title field only closes the keyboard.
 */
final class TitleEditorActionListener implements TextView.OnEditorActionListener {

	private CoursePostActivity activity;

	TitleEditorActionListener(CoursePostActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		ViewUtil.hideKeyboard(activity.context, activity.titleInput);
		return true;
	}
}
