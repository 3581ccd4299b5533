/*
 * Click handler that flips the collapsed flag of an ExpandableTextView and then redraws it, so
 * each click alternates between the two states.
 */
package com.nd.meltelix.view;

import android.view.View;

final class ExpandToggleClickListener implements View.OnClickListener {

	private ExpandableTextView view;

	ExpandToggleClickListener(final ExpandableTextView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		view.collapsed = !view.collapsed;
		view.updateDisplay();
	}

}
