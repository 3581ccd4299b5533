/*
 * Click handler that passes its fragment to GardenEditGrowRecordFragment's static
 * showImageSourcePanel.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class GrowRecordReloadListener implements View.OnClickListener {

	private GardenEditGrowRecordFragment fragment;

	GrowRecordReloadListener(GardenEditGrowRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		GardenEditGrowRecordFragment.showImageSourcePanel(fragment);
	}

}
