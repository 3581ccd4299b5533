/*
 * A click handler for a picker's complete button. It passes the shown columns to the picker's
 * WheelListener through canSelect, then calls the dismiss listener.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.view.wheelview.WheelListener;

final class PickerCompleteListener implements View.OnClickListener {

	private BasePicker picker;

	PickerCompleteListener(BasePicker picker) {
		this.picker = picker;
	}

	@Override
	public final void onClick(View view) {
		WheelListener callback = this.picker.callback;
		if (callback != null) {
			// Uses the same count-to-columns mapping as bindPicker, so canSelect receives exactly
			// the columns that were shown.
			int visibleCount = callback.getVisibleCount();
			if (visibleCount == 1) {
				callback.canSelect(this.picker.column1);
			} else if (visibleCount == 2) {
				callback.canSelect(this.picker.column1, this.picker.column2);
			} else if (visibleCount == 3) {
				callback.canSelect(this.picker.column1, this.picker.column2, this.picker.column3);
			} else if (visibleCount >= 4) {
				callback.canSelect(this.picker.column1, this.picker.column2, this.picker.column3, this.picker.column4);
			} else {
				callback.canSelect();
			}
		}

		// Dismissal happens even when no callback is bound.
		if (this.picker.dismissListener != null) {
			this.picker.dismissListener.onDismiss();
		}
	}
}
