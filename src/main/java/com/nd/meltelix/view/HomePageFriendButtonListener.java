/*
 * Reports a toolbar click event and opens HomePageSearchBarActivity from the title bar's context
 * with extra "type" set to 2; the search-button listener does the same with 1.
 */
package com.nd.meltelix.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.meltelix.activity.HomePageSearchBarActivity;
import com.nd.meltelix.util.AppUtils;

final class HomePageFriendButtonListener implements OnClickListener
{
	private HomePageTitleBar titleBar;
	
	HomePageFriendButtonListener(HomePageTitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.reportClickEvent("1top-toolbar", "加好友");
		Intent intent = new Intent(titleBar.context, HomePageSearchBarActivity.class);
		intent.putExtra("type", 2);
		titleBar.context.startActivity(intent);
	}

}
