/*
 * On each tap, creates a new SelectPicturePopup from the stored context and shows it at the bottom
 * centre of the anchor view's window. The owner argument is not kept.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

final class ReportPopupClickListener implements View.OnClickListener{

	private final Context context;
	private final View anchorView;


	ReportPopupClickListener(@SuppressWarnings("unused") QandATitleBottom owner,
			Context context, View anchorView) {
		super();
		this.context = context;
		this.anchorView = anchorView;
	}

	@Override
	public final void onClick(View v) {
		SelectPicturePopup menuWindow = new SelectPicturePopup(context);
		menuWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
