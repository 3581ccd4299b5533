/*
 * Reports the toolbar search click and starts HomePageSearchBarActivity with "type" set to 1. It
 * differs from the friend-button listener only in that value and the event label.
 */
package com.nd.meltelix.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.meltelix.activity.HomePageSearchBarActivity;
import com.nd.meltelix.util.AppUtils;

final class HomePageSearchButtonListener implements OnClickListener
{
	private HomePageTitleBar titleBar;
	
	HomePageSearchButtonListener(HomePageTitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.reportClickEvent("1top-toolbar", "查找");
		Intent intent = new Intent(titleBar.context, HomePageSearchBarActivity.class);
		intent.putExtra("type", 1);
		titleBar.context.startActivity(intent);
	}

}
