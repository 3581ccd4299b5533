/*
 * Placeholder action in the picture picker popup: it shows a long "in development" toast and
 * dismisses the popup.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class DevelopingToastClickListener implements View.OnClickListener {
	/** 上层Activity */
	private final Context context;
	private PicturePickerPopupView callback;

	DevelopingToastClickListener(PicturePickerPopupView callback,
			Context context) {
		super();
		this.callback = callback;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		// A toast does not belong to the popup, so it stays visible after the dismiss below.
		Toast.makeText(context, "开发中...", Toast.LENGTH_LONG).show();
		callback.dismiss();
	}
}
