/*
 * Runs the Wi-Fi-only resource check in ResourceUpdater.promptUpdate when an update check returns
 * status 1, ignoring every other status.
 */
package com.nd.meltelix.util;

import android.content.Context;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UpdateReturnListener implements UmengUpdateListener {

	private final Context context;

	UpdateReturnListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onUpdateReturned(int updateStatus,
			UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 1:
			ResourceUpdater.promptUpdate(this.context);
			return;
		}
	}

}
