/*
 * Hosts a GardenNoteEditFragment and passes it the launching intent's extras as arguments; when
 * there are no extras, no fragment is shown.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.fragment.GardenNoteEditFragment;

public class DlyRecActivity extends ContentActivity {

	public ActionCallback dataHelper;

	@Override
	protected final void initViews() {
		if (getIntent() != null && getIntent().getExtras() != null) {
			Bundle args = getIntent().getExtras();
			showFragment(new GardenNoteEditFragment(), args, "", true);
		}
	}
}
