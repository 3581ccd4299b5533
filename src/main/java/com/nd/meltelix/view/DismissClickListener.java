/*
 * Holds the picture action view and dismiss listener given at construction and passes that same
 * pair to the static notifyDismiss on each click.
 */
package com.nd.meltelix.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the picture action view through notifyDismiss without running any callback.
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
		PictureActionView.notifyDismiss(owner, dismissListener);
	}
}
