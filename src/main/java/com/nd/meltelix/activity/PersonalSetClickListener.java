/*
 * Click handler that passes the tap to the personal settings activity's returnToMain.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class PersonalSetClickListener implements View.OnClickListener {
	private PersonalSetActivity activity;
	
	PersonalSetClickListener(PersonalSetActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.returnToMain();
	}
}
