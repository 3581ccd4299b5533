/*
 * Dialog button handler that closes EditPostActivity, ignoring which dialog and which button fired
 * it.
 */
package com.nd.meltelix.activity;

import android.content.DialogInterface;

final class FinishPostClickListener implements DialogInterface.OnClickListener{

	private EditPostActivity activity;
	
	FinishPostClickListener(EditPostActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
};
