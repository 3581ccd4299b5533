package com.nd.meltelix.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the picture action view through access$1600 without running any callback.
 */
final class DismissClickListener implements View.OnClickListener {
	
	private final PopupWindow.OnDismissListener dismissListener;
	private PictureActionView owner;
	
	DismissClickListener(PictureActionView owner, PopupWindow.OnDismissListener listener) {
		this.owner = owner;
		this.dismissListener = listener;
	}

	@Override
	public final void onClick(View v) {
		PictureActionView.access$1600(owner, dismissListener);
	}
}
