package com.nd.meltelix.util;

import android.content.Context;
import android.view.View;

/**
 * Click handler base whose throttled clicks first go through LoginChecker.checkLogin, with the
 * login result coming back to onUpdateResult through ViewBoundCallback.
 */
public abstract class UpdateClickAction extends ThrottledClickListener {

	private final Context context;

	public UpdateClickAction(Context context) {
		this.context = context;
	}

	@Override
	public final void onThrottledClick(View v) {
		LoginChecker.checkLogin(this.context, new ViewBoundCallback(this, v));
	}

	public abstract void onUpdateResult(boolean justLoggedIn);

}
