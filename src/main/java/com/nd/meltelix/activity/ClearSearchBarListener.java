/*
 * Click handler that empties the search field and hides the keyboard, then finishes the owning
 * search activity with result code 1023, as the cancel handler does.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.util.ViewUtil;

final class ClearSearchBarListener implements View.OnClickListener {

	private ContactSearchBarActivity activity;

	ClearSearchBarListener(ContactSearchBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.searchInput.setText("");
		ViewUtil.hideKeyboard(activity.activity, activity.searchInput);
		activity.setResult(1023);
		activity.finish();
	}
}
