/*
 * Hands its owner view and dismiss listener to PictureActionView.notifyDismiss on every click and
 * does nothing else, with no callback run first.
 */
package com.nd.meltelix.view;

import android.view.View;
import android.widget.PopupWindow;

final class CancelClickListener implements View.OnClickListener {
	
	private final PopupWindow.OnDismissListener dismissListener;
	private PictureActionView owner;
	
	CancelClickListener(PictureActionView owner, PopupWindow.OnDismissListener listener) {
		this.owner = owner;
		this.dismissListener = listener;
	}

	@Override
	public final void onClick(View v) {
		PictureActionView.notifyDismiss(owner, dismissListener);
	}
}
