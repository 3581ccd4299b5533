/*
 * Keyboard action handler for the nickname field: any editor action, whatever its id, runs the
 * same static save routine as the save button.
 */
package com.nd.meltelix.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditNicknameEditorActionListener implements TextView.OnEditorActionListener {
	private EditNicknameActivity activity;

	EditNicknameEditorActionListener(EditNicknameActivity editNicknameActivity) {
		activity =  editNicknameActivity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		EditNicknameActivity.saveNickname(activity);
		// Returning true marks the action as consumed.
		return true;
	}
}
