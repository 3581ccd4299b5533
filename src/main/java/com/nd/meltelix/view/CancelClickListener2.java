/*
 * Click handler for the cancel button of a delete-tag view; a click only forwards to the dismiss
 * listener, and does nothing when that listener is null.
 */
package com.nd.meltelix.view;

import android.view.View;
import android.widget.PopupWindow;

final class CancelClickListener2 implements android.view.View.OnClickListener {
	
	private DeleteTagView owner;

	private final PopupWindow.OnDismissListener listener;

	CancelClickListener2(DeleteTagView owner, PopupWindow.OnDismissListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onDismiss();
		}
	}

}
