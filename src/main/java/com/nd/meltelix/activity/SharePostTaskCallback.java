/*
 * Starts sharing the notes once LoginChecker reports a login result, and returns false from
 * isSilent.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.util.LoginCallback;

final class SharePostTaskCallback extends LoginCallback {

	private SharePostSendListener listener;

	SharePostTaskCallback(SharePostSendListener listener) {
		this.listener = listener;
	}

	@Override
	public void onLoginResult(boolean justLoggedIn) {
		// shareNotes runs whatever the value of justLoggedIn.
		GardenSharePostActivity.shareNotes(listener.activity);
	}

	@Override
	public boolean isSilent() {
		return false;
	}
}
