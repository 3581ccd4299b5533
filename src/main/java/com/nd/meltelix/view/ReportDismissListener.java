/*
 * Closes the report popup when its content background is tapped outside the cancel and submit
 * buttons.
 */
package com.nd.meltelix.view;

import android.view.View;

final class ReportDismissListener implements View.OnClickListener {

	private ReportPopup owner;

	ReportDismissListener(ReportPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.dismiss();
	}

}
