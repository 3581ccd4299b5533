/*
 * Back-button handler that finishes the encyclopedia catalogue screen through that activity's own
 * activity field.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class PlantEncyclopediaCatalogueBackListener implements View.OnClickListener {
	private PlantEncyclopediaCatalogue1Activity activity;
	
	PlantEncyclopediaCatalogueBackListener(PlantEncyclopediaCatalogue1Activity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.activity.finish();
	}
}
