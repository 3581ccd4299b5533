/*
 * Login result listener that also exposes a delay value; LoginCallback returns 200 and
 * HomepageNavigator returns 0.
 */
package com.nd.meltelix.util;

public interface DelayedLoginResultListener extends LoginResultListener {
	long getDelay();
}
