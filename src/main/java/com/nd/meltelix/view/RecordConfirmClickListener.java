/*
 * Confirm-button handler of the record dialog; a click calls the listener's onConfirm and does
 * nothing when the listener is null.
 */
package com.nd.meltelix.view;

import android.view.View;

final class RecordConfirmClickListener implements android.view.View.OnClickListener {
	
	private final DialogButtonListener listener;

	RecordConfirmClickListener(PopupContentView owner, DialogButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onConfirm();
		}
	}
	
}
