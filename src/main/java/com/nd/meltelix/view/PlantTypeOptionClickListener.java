/*
 * Shared click handler for the earth and water culture options. It first closes the selector
 * through the selector's dismiss listener, then reports the tapped TextView's text as the selected
 * type.
 */
package com.nd.meltelix.view;

import android.view.View;
import android.widget.TextView;

final class PlantTypeOptionClickListener implements View.OnClickListener {
	private PlantTypeSelectView view;
	private final PlantTypeSelectListener listener;

	PlantTypeOptionClickListener(PlantTypeSelectView view,
			PlantTypeSelectListener listener) {
		super();
		this.view = view;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		if (view.dismissListener != null) {
			view.dismissListener.onDismiss();
		}
		if (listener != null) {
			// A null listener or a non-TextView source skips the report, but the dismiss above
			// still happens.
			if (v instanceof TextView) {
				String type = ((TextView) v).getText().toString();
				listener.onTypeSelected(type);
			}
		}
	}
}
