package com.nd.meltelix.view;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.HomePageSearchBarActivity;
import com.nd.meltelix.util.AppUtils;

/**
 * Default click for SearchBarView and PostTitleBar. It reports the click and opens the search screen with "type"
 * set to 1.
 */
final class SearchClickListener implements View.OnClickListener {
	private View searchBar;

	SearchClickListener(final View searchBar) {
		this.searchBar = searchBar;
	}

	@Override
	public final void onClick(final View view) {
		AppUtils.reportClickEvent("1top-toolbar", "查找");
		Intent intent = new Intent(this.searchBar.getContext(), HomePageSearchBarActivity.class);
		intent.putExtra("type", 1);
		this.searchBar.getContext().startActivity(intent);
	}
}
