/*
 * Dismisses a dialog on the back key and consumes the event; other keys return false so default
 * handling goes on.
 */
package com.nd.meltelix.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DismissKeyListener implements DialogInterface.OnKeyListener {

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		final boolean exit;
		// Fires for both the down and up events of back, since only the key code is checked.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				dialog.dismiss();
			} catch (Throwable e) {
				ResourceUpdater.errorHandler.logError(e);
			}
			exit = true;
		} else {
			exit = false;
		}
		return exit;
	}

}
