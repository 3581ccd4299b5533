/*
 * Cancel action of the picture picker popup: it records a "diary_add" click event, then dismisses
 * the popup.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.util.AppUtils;

final class CancelDiaryClickListener2 implements View.OnClickListener {
	private PicturePickerPopupView callback;

	CancelDiaryClickListener2(PicturePickerPopupView callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.reportClickEvent("diary_add", "取消");
		callback.dismiss();
	}
}
