package com.nd.meltelix.activity;

import com.nd.meltelix.util.LoginCallback;

/**
 * Starts sharing after the login check.
 */
final class SharePostTaskCallback extends LoginCallback {

	private SharePostSendListener listener;

	SharePostTaskCallback(SharePostSendListener listener) {
		this.listener = listener;
	}

	@Override
	public void onLoginResult(boolean isLoged) {
		// startShare runs whatever the value of isLoged.
		listener.activity.startShare();
	}

	@Override
	public boolean isSilent() {
		return false;
	}
}
