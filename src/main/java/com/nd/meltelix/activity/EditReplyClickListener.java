/*
 * Click handler that asks EditReplySomeoneCommentActivity to confirm leaving through confirmExit,
 * instead of closing it directly.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class EditReplyClickListener implements View.OnClickListener{

	private EditReplySomeoneCommentActivity activity;
	
	EditReplyClickListener(EditReplySomeoneCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.confirmExit();
	}
};
