/*
 * When an Activity becomes available, opens the login page on it, with a SessionTimeoutHandler and
 * a HomepageNavigator as the result listener.
 */
package com.nd.meltelix.util;

import android.app.Activity;

final class LoginPromptCallback implements ActivityCallback {

	@Override
	public final void onActivityReady(final Activity theActivity) {
		LoginChecker.showLoginPage(/* activity */theActivity,
				/* handler */new SessionTimeoutHandler(),
				/* loginResultListener */new HomepageNavigator());
	}
}
