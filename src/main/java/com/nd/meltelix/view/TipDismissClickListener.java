/*
 * Closes the tip popup when its background content is tapped; it is always built with the popup
 * that owns it.
 */
package com.nd.meltelix.view;

import android.view.View;

final class TipDismissClickListener implements android.view.View.OnClickListener {
	
	private FreeShareTipPopup popup;

	TipDismissClickListener(FreeShareTipPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}

}
