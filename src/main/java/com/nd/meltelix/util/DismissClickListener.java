/*
 * Dialog button listener that only dismisses the dialog, logging any failure through the shared
 * error handler.
 */
package com.nd.meltelix.util;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			dialog.dismiss();
		} catch (Throwable e) {
			ResourceUpdater.errorHandler.logError(e);
		}
	}

}
