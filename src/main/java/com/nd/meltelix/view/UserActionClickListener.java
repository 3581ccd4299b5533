/*
 * Click handler for a popup's user actions. Clicks on the views with ids black or shield are
 * forwarded to the wrapped listener, and the network is then checked through ViewUtil; any other
 * id is ignored.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.ViewUtil;

final class UserActionClickListener implements OnClickListener
{
	private PopupContentView owner;
	private final OnClickListener clickListener;
	private final Activity activity;
	private final UserInfo user;

	UserActionClickListener(PopupContentView popupContentView, OnClickListener clickListener, Activity activity, UserInfo user) {
		owner = popupContentView;
		this.clickListener = clickListener;
		this.activity = activity;
		this.user = user;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.black:
				clickListener.onClick(v);
				if(ViewUtil.checkNetwork(activity)) {
				}
				break;
			case R.id.shield:
				clickListener.onClick(v);
				if(ViewUtil.checkNetwork(activity)) {
				}
				break;
		}
	}

}
