/*
 * Base login result listener with a fixed delay of 200; subclasses may opt into silent mode,
 * direct login and the blocked-dialog notice.
 */
package com.nd.meltelix.util;

public abstract class LoginCallback implements DelayedLoginResultListener {

	public boolean isSilent() {
		return false;
	}

	@Override
	public final long getDelay() {
		return 200L;
	}

	public boolean canGoLogin() {
		return false;
	}

	public void onDialogBlocked() {

	}
}
