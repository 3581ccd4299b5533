/*
 * Callbacks for the login flow; LoginGate calls onLoginRequired on the main thread.
 */
package com.nd.meltelix.util;

public interface LoginFlowListener {
	void onLoginRequired();

	LoginResultListener replaceHandler(LoginResultListener handler);
}
