/*
 * Reacts to an update check result by status code. For 0, if UmengUpdateAgent marks the response
 * ignored and ViewUtil.needsCompelUpdate returns true, ViewUtil.forceUpdate runs with the stored
 * button listener. For 1, ResourceUpdater.promptUpdate runs its Wi-Fi-only resource check. Other
 * statuses do nothing.
 */
package com.nd.meltelix.util;

import android.content.Context;

import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UpdateResponseListener implements UmengUpdateListener {

	private final Context context;
	private final UmengDialogButtonListener listener;

	UpdateResponseListener(Context context, UmengDialogButtonListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public final void onUpdateReturned(int updateStatus,
			UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 0:
			boolean ignored;
			// A null response counts as not ignored, so no forced update follows.
			if (updateInfo == null) {
				ignored = false;
			} else {
				ignored = UmengUpdateAgent.isIgnore(this.context, updateInfo);
			}
			if (ignored && ViewUtil.needsCompelUpdate(this.context)) {
				ViewUtil.forceUpdate(this.context, this.listener);
			}
			break;
		case 1:
			ResourceUpdater.promptUpdate(this.context);
			break;
		default:
			break;
		}
	}

}
