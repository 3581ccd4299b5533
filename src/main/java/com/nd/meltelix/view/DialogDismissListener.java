/*
 * Click listener that dismisses the CommonPopupWindow it was built with, whatever view was
 * clicked.
 */
package com.nd.meltelix.view;

import android.view.View;
import android.view.View.OnClickListener;

final class DialogDismissListener implements OnClickListener
{
	private CommonPopupWindow dialog;

	DialogDismissListener(CommonPopupWindow dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
	
}
