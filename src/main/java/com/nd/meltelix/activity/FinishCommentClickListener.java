/*
 * Dialog button handler that closes EditCommentActivity for whatever button index is passed,
 * ignoring both arguments.
 */
package com.nd.meltelix.activity;

import android.content.DialogInterface;

final class FinishCommentClickListener implements DialogInterface.OnClickListener {

	private EditCommentActivity activity;
	
	FinishCommentClickListener(EditCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
};
