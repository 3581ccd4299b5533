/*
 * Handles taps on the delete-tag content outside its buttons and forwards them to the dismiss
 * listener when one is present.
 */
package com.nd.meltelix.view;

import android.view.View;
import android.widget.PopupWindow;

final class TagDismissClickListener implements android.view.View.OnClickListener {
	
	private DeleteTagView owner;

	private final PopupWindow.OnDismissListener listener;

	TagDismissClickListener(DeleteTagView owner, PopupWindow.OnDismissListener listener) {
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
