package com.nd.meltelix.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.nd.meltelix.callback.SimpleListener;

final class KeyboardVisibilityListener implements
		ViewTreeObserver.OnGlobalLayoutListener {

	private final View view;
	private final SimpleListener callback;

	KeyboardVisibilityListener(View view, SimpleListener callback) {
		this.view = view;
		this.callback = callback;
	}

	@Override
	public final void onGlobalLayout() {
		final Rect r = new Rect();
		this.view.getWindowVisibleDisplayFrame(r);
		// More than 100px of the root hidden is taken as the soft keyboard being open
		if (this.view.getRootView().getHeight() - (r.bottom - r.top) > 100) {
			this.callback.onStart();
		} else {
			this.callback.onStop();
		}
	}

}
