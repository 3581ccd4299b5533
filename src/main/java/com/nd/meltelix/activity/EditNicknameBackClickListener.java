/*
 * Click handler for the nickname editor's back control; each click finishes the
 * EditNicknameActivity passed in at construction.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class EditNicknameBackClickListener implements View.OnClickListener {
	private EditNicknameActivity activity;

	EditNicknameBackClickListener(EditNicknameActivity editNicknameActivity) {
		activity = editNicknameActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
