/*
 * Click handler that passes its fragment to GardenEditGrowRecordFragment's static
 * showRearingTypePanel.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class GrowRecordSyncListener implements View.OnClickListener {

	private GardenEditGrowRecordFragment fragment;

	GrowRecordSyncListener(GardenEditGrowRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		GardenEditGrowRecordFragment.showRearingTypePanel(fragment);
	}

}
