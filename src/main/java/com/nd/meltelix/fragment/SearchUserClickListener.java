/*
 * Handles the homepage search button: it logs the click and opens the search bar activity with a
 * type extra of 2.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.HomePageSearchBarActivity;
import com.nd.meltelix.util.AppUtils;

/**
 * 点击搜索用户
 */
final class SearchUserClickListener implements View.OnClickListener {

	private HomepageFragment host;

	SearchUserClickListener(HomepageFragment host) {
		this.host = host;
	}

	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		AppUtils.reportClickEvent("my_home", "搜索用户");
		Intent intent = new Intent(host.activity, HomePageSearchBarActivity.class);
		intent.putExtra("type", 2);
		// Started from the host activity rather than the fragment; no result is requested.
		host.activity.startActivity(intent);
	}
}
