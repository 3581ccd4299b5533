/*
 * Handles taps on the menu's other area the same way as cancel. It only calls the dismiss
 * listener, if any, and never reaches the menu callback.
 */
package com.nd.meltelix.view;

import android.view.View;
import android.widget.PopupWindow;

final class CommentMenuOtherListener implements View.OnClickListener {

	private CommentMenuView owner;
	private final PopupWindow.OnDismissListener listener;

	CommentMenuOtherListener(CommentMenuView owner,
			PopupWindow.OnDismissListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		if (listener != null) {
			listener.onDismiss();
		}
	}

}
