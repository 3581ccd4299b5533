/*
 * Handles update-dialog button clicks. Status 5 does nothing, and any other status exits the app
 * when ViewUtil.needsCompelUpdate returns true.
 */
package com.nd.meltelix.util;

import android.content.Context;

import com.umeng.update.UmengDialogButtonListener;

final class UpdateDialogClickListener implements UmengDialogButtonListener {

	private final Context context;

	UpdateDialogClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(int status) {
		switch (status) {
		case 5:
			return;
		default:
			if (ViewUtil.needsCompelUpdate(this.context)) {
				AppUtils2.exitApp(this.context);
			}
		}
	}

}
