/*
 * Starts a like toggle from the card's praise area. It stops if the network check fails; otherwise
 * it reports a click event and runs a login check whose callback toggles the praise.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ViewUtil;

final class PraiseClickListener2 implements View.OnClickListener {

	/**
	 * Package-visible so LoginPraiseCallback can reach the card through it.
	 */
	PostItemView2 owner;

	private final Activity activity;

	private final Post post;

	PraiseClickListener2(PostItemView2 owner, Activity activity, Post post) {
		super();
		this.owner = owner;
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final void onClick(View v) {
		if (!ViewUtil.checkNetwork(activity)) {
			return;
		}
		AppUtils.reportClickEvent("Myhome", "\u70b9\u8d5e");
		LoginChecker.checkLogin(activity, new LoginPraiseCallback(this, activity, post));
	}
}
