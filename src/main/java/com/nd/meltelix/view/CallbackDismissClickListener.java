package com.nd.meltelix.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Runs the optional callback first and then closes through notifyDismiss. A null callback only
 * closes.
 */
final class CallbackDismissClickListener implements View.OnClickListener {
	
	private final PopupWindow.OnDismissListener dismissListener;
	private final ActionCallback callback;
	private PictureActionView owner;
	
	CallbackDismissClickListener(PictureActionView owner, ActionCallback callback, PopupWindow.OnDismissListener listener) {
		this.owner = owner;
		this.callback = callback;
		this.dismissListener = listener;
	}

	@Override
	public final void onClick(View v) {
		if (callback != null) {
			callback.onComplete();
		}
		
		PictureActionView.notifyDismiss(owner, dismissListener);
	}
}
