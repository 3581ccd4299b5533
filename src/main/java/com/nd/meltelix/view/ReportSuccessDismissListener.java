/*
 * Closes the report-success popup when its content background is tapped.
 */
package com.nd.meltelix.view;

import android.view.View;

final class ReportSuccessDismissListener implements View.OnClickListener {

	private ReportSuccessPopup owner;

	ReportSuccessDismissListener(ReportSuccessPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.dismiss();
	}

}
