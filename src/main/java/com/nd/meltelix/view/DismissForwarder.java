/*
 * Adapts a popup window to the dismiss-listener interface, so any onDismiss call closes the target
 * window.
 */
package com.nd.meltelix.view;

import android.widget.PopupWindow;

final class DismissForwarder implements PopupWindow.OnDismissListener {
	
	private CommonPopupWindow target;

	DismissForwarder(CommonPopupWindow target) {
		this.target = target;
	}
	
	@Override
	public void onDismiss() {
		target.dismiss();
	}

}
