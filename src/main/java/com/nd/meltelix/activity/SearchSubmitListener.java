/*
 * Click handler that takes the trimmed text of the search field and passes it to the search
 * activity's static doSearch.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class SearchSubmitListener implements View.OnClickListener {

	private ContactSearchBarActivity activity;

	SearchSubmitListener(ContactSearchBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String keyword = activity.searchInput.getText().toString().trim();
		ContactSearchBarActivity.doSearch(activity, keyword);
	}
}
