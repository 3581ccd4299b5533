/*
 * Acts as a PlantTypeSelectListener for GardenEditGrowRecordFragment. It receives the selected
 * type name and writes it into the fragment's tvTypeOfRearingValue view through
 * AppUtils.setTextIfNotEmpty.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.view.PlantTypeSelectListener;

final class GrowRecordTextCallback implements PlantTypeSelectListener {

	private GardenEditGrowRecordFragment fragment;

	GrowRecordTextCallback(GardenEditGrowRecordFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Whether an empty name changes tvTypeOfRearingValue is up to AppUtils.setTextIfNotEmpty.
	 */
	@Override
    public final void onTypeSelected(String name) {
		AppUtils.setTextIfNotEmpty(fragment.tvTypeOfRearingValue, name);
	}
}
