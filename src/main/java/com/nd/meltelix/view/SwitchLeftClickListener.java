/*
 * Selects the left title of a two-part header switch, deselects the right, and notifies the
 * switch's callback.
 */
package com.nd.meltelix.view;

import android.view.View;

final class SwitchLeftClickListener implements View.OnClickListener {
	private CommonHeadLMSwitch switchView;

	SwitchLeftClickListener(CommonHeadLMSwitch switchView) {
		this.switchView = switchView;

	}

	@Override
	public final void onClick(View v) {
		// A tap on the already selected side does nothing, so the callback fires only on a change.
		if (!switchView.leftTitleLayout.isSelected()) {
			switchView.leftTitleLayout.setSelected(true);
			switchView.rightTitleLayout.setSelected(false);
			if (switchView.switchListener != null)
				switchView.switchListener.onFirstSelected();
		}

	}

}
