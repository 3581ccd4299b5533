/*
 * Adapts a popup dismiss callback so that firing it closes the given common popup window.
 */
package com.nd.meltelix.view;

import android.widget.PopupWindow;

final class DismissDelegateListener implements PopupWindow.OnDismissListener {

	private CommonPopupWindow popup;

	DismissDelegateListener(CommonPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onDismiss() {
		popup.dismiss();
	}

}
