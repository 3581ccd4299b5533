/*
 * Click handler that flips the clicked view's selected state; the behavior picker shares one
 * instance across all its options.
 */
package com.nd.meltelix.view;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {

	ToggleClickListener(final BehaviorPickerView activity) {
	}

	@Override
	public void onClick(final View view) {
		final boolean selected = !view.isSelected();
		view.setSelected(selected);
	}

}
