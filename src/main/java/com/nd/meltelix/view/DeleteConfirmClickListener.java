/*
 * Click handler for the delete button of a delete-tag view. A click first calls onComplete on the
 * action callback and then onDismiss on the dismiss listener, so the action runs before the popup
 * closes; each call is skipped when its target is null.
 */
package com.nd.meltelix.view;

import android.view.View;
import android.widget.PopupWindow;

final class DeleteConfirmClickListener implements android.view.View.OnClickListener {
	
	private DeleteTagView owner;

	private final ActionCallback callback;
	
	private final PopupWindow.OnDismissListener listener;

	DeleteConfirmClickListener(DeleteTagView owner, ActionCallback callback, PopupWindow.OnDismissListener listener) {
		this.owner = owner;
		this.callback = callback;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (callback != null) {
			callback.onComplete();
		}
		if (listener != null) {
			listener.onDismiss();
		}
	}

}
