/*
 * Click handler bound to one free-share order. A click hands that order to the selection listener
 * and does nothing when the listener is null.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.data.structure.FreeShareOrder;

final class FreeShareOrderClickListener implements android.view.View.OnClickListener {
	
	private final FreeShareOrderListener callback;
	
	private final FreeShareOrder order;

	FreeShareOrderClickListener(EnrollItemView enrollItemView, FreeShareOrderListener callback, FreeShareOrder order) {
		this.callback = callback;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (callback != null) {
			callback.onSelect(order);
		}
	}

}
