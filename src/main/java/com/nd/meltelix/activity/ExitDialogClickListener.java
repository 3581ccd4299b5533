/*
 * Dialog button listener that finishes the reply-editing activity whenever the button it is
 * attached to is pressed, whatever button id is passed in.
 */
package com.nd.meltelix.activity;

import android.content.DialogInterface;

final class ExitDialogClickListener implements android.content.DialogInterface.OnClickListener {
	private EditReplySomeoneCommentActivity activity;

	ExitDialogClickListener(EditReplySomeoneCommentActivity editReplySomeoneCommentActivity) {
		activity = editReplySomeoneCommentActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
