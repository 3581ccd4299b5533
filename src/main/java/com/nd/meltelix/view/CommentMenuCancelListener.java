/*
 * Handles the comment menu's cancel option. It only calls the dismiss listener, when one was
 * given, and never reaches the menu's callback.
 */
package com.nd.meltelix.view;

import android.view.View;
import android.widget.PopupWindow;

final class CommentMenuCancelListener implements View.OnClickListener {

	private CommentMenuView owner;
	private final PopupWindow.OnDismissListener listener;

	CommentMenuCancelListener(CommentMenuView owner,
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
