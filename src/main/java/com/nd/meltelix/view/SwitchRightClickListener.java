/*
 * Selects the right title of a two-part header switch, deselects the left, and notifies the
 * switch's callback.
 */
package com.nd.meltelix.view;

import android.view.View;

final class SwitchRightClickListener implements View.OnClickListener {
	private CommonHeadLMSwitch switchView;

	SwitchRightClickListener(CommonHeadLMSwitch switchView) {
		this.switchView = switchView;
	}

	@Override
	public final void onClick(View v) {
		// A tap on the already selected right side does nothing, so onSecondSelected fires only on
		// a change.
		if (!switchView.rightTitleLayout.isSelected()) {
			switchView.leftTitleLayout.setSelected(false);
			switchView.rightTitleLayout.setSelected(true);
			if (switchView.switchListener != null)
				switchView.switchListener.onSecondSelected();
		}

	}

}
