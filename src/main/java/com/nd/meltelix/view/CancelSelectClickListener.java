/*
 * Cancel button of the plant type selector. It only forwards to the dismiss listener the selector
 * holds, and does nothing if none has been set.
 */
package com.nd.meltelix.view;

import android.view.View;

final class CancelSelectClickListener implements View.OnClickListener {
	private PlantTypeSelectView view;

	CancelSelectClickListener(PlantTypeSelectView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (view.dismissListener != null) {
			view.dismissListener.onDismiss();
		}
	}
}
