/*
 * Click handler that hides the keyboard for the search field, sets result code 1023 on the owning
 * search activity, and then closes that activity.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class CancelSearchListener implements View.OnClickListener {

	private ContactSearchBarActivity activity;

	CancelSearchListener(ContactSearchBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ViewUtil.hideKeyboard(activity.activity, activity.searchInput);
		activity.setResult(1023);
		activity.finish();
	}
}
