/*
 * On click, hides the soft keyboard for the tapped view, then asks the owning AddPictureView to
 * show its overflow tip.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class CallbackClickListener implements View.OnClickListener {
	/** 上层Activity */
	private final Context context;
	/**
	 * Owner whose overflow tip is shown on every click.
	 */
	private AddPictureView callback;

	CallbackClickListener(AddPictureView callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		ViewUtil.hideKeyboard(context, v);
		callback.showOverflowTip();
	}
}
