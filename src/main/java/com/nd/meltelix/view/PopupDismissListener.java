/*
 * Closes the wrapped CommonPopupWindow whenever onDismiss is called; CommonPopupWindow hands it to
 * its PictureActionView.
 */
package com.nd.meltelix.view;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	
	private CommonPopupWindow popup;
	
	PopupDismissListener(CommonPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onDismiss() {
		popup.dismiss();
	}
}
