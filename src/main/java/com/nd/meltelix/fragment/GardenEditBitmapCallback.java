/*
 * Handles the end of an image scale by posting LocalImageUriRunnable to the fragment's
 * ivPlantImage, so the image update runs on the UI thread. A null result is ignored.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.ScaleCallback;

final class GardenEditBitmapCallback extends ScaleCallback {
	final GardenEditGrowRecordFragment fragment;

	GardenEditBitmapCallback(GardenEditGrowRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScaled(LocalBitmapInfo info) {
		if (info != null) {
			fragment.ivPlantImage.post(new LocalImageUriRunnable(this, info));
		}
	}
}
