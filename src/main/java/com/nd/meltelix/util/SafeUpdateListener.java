/*
 * Wraps an UmengUpdateListener and discards anything its delegate throws, without logging, so no
 * throwable leaves this callback.
 */
package com.nd.meltelix.util;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class SafeUpdateListener implements UmengUpdateListener {

	private final UmengUpdateListener listener;

	SafeUpdateListener(UmengUpdateListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onUpdateReturned(int updateStatus,
			UpdateResponse updateInfo) {
		try {
			this.listener.onUpdateReturned(updateStatus, updateInfo);
		} catch (Throwable e) {
		}
	}

}
