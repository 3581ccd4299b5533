/*
 * Save button click handler that calls EditNicknameActivity.saveNickname for its activity, the
 * same routine the keyboard action listener uses.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class EditNicknameSaveClickListener implements View.OnClickListener {
	private EditNicknameActivity activity;

	EditNicknameSaveClickListener(EditNicknameActivity editNicknameActivity) {
		activity = editNicknameActivity;
	}

	@Override
	public final void onClick(View v) {
		EditNicknameActivity.saveNickname(activity);
	}
}
