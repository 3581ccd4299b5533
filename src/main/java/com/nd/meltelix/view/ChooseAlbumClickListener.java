/*
 * Handles the album choice in the comment menu. When the menu has a callback, it calls the dismiss
 * listener first and then forwards the choice.
 */
package com.nd.meltelix.view;

import android.view.View;
import android.widget.PopupWindow;

final class ChooseAlbumClickListener implements View.OnClickListener {

	private CommentMenuView owner;
	private final PopupWindow.OnDismissListener listener;

	ChooseAlbumClickListener(CommentMenuView owner,
			PopupWindow.OnDismissListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		// With no callback the tap does nothing, and the menu does not close.
		if (owner.callback != null) {
			if (listener != null) {
				listener.onDismiss();
			}
			owner.callback.onChooseFromAlbum();
		}
	}
}
