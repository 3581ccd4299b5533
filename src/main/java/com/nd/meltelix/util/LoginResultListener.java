/*
 * Receives a login outcome; LoginChecker passes true after a fresh auto-login and false when a
 * session already existed or no login was needed.
 */
package com.nd.meltelix.util;

public interface LoginResultListener {
	void onLoginResult(boolean justLoggedIn);
}
