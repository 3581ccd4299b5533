/*
 * Runnable that turns a LocalBitmapInfo into its storage URI and passes both to setImage on the
 * fragment reached through the held GardenEditBitmapCallback.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.LocalBitmapInfo;

final class LocalImageUriRunnable implements Runnable {

	private GardenEditBitmapCallback owner;

	private final LocalBitmapInfo info;

	LocalImageUriRunnable(GardenEditBitmapCallback owner, LocalBitmapInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
    public final void run() {
		String uri = info.getStorageAsUri();
		owner.fragment.setImage(uri, info);
	}

}
