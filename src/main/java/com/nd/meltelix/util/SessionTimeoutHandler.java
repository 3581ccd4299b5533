/*
 * Handles an expired session by showing a toast that asks the user to log in again, then logging
 * out through UserSessionManager.
 */
package com.nd.meltelix.util;

import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.data.UserSessionManager;

public class SessionTimeoutHandler {
	SessionTimeoutHandler() {

	}

	public void onTimeout() {
		ViewUtil.showToastMessage(MelteLixApp.getInstance(), "授权超时，请重新登录！");
		UserSessionManager.INSTANCE.logout(true);
	}
}
