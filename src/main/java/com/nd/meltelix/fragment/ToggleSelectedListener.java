/*
 * Click handler that flips the clicked view's selected state; the constructor's fragment argument
 * is ignored.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class ToggleSelectedListener implements View.OnClickListener {

	ToggleSelectedListener(GardenEditGrowRecordFragment fragment) {}

	@Override
	public final void onClick(View view) {
		view.setSelected(!view.isSelected());
	}

}
