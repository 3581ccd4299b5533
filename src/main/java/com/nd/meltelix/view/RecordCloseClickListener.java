/*
 * Shared by the close icon and the cancel text of the record dialog; a click calls onCancel when a
 * listener is present.
 */
package com.nd.meltelix.view;

import android.view.View;

final class RecordCloseClickListener implements android.view.View.OnClickListener {
	
	private final DialogButtonListener listener;

	RecordCloseClickListener(PopupContentView owner, DialogButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onCancel();
		}
	}
	
}
