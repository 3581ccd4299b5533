/*
 * Back-button handler that finishes the plant encyclopedia screen when tapped.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class PlantEncyclopediaBackListener implements View.OnClickListener {
	private PlantEncyclopediaActivity activity;
	
	PlantEncyclopediaBackListener(PlantEncyclopediaActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
