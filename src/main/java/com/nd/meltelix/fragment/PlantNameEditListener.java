/*
 * Click handler that opens GardenEditPlantNameActivity, passing the current plant label under
 * key_old_plant_name.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.GardenEditPlantNameActivity;

final class PlantNameEditListener implements View.OnClickListener {

	private GardenEditGrowRecordFragment fragment;

	PlantNameEditListener(GardenEditGrowRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(fragment.activity, GardenEditPlantNameActivity.class);
		intent.putExtra("key_old_plant_name", fragment.tvPlantLabel.getText().toString());
		// Started for a result from fragment.self with request code 1019; the receiver must match
		// that code to pick up the new name.
		fragment.self.startActivityForResult(intent, 1019);
	}

}
