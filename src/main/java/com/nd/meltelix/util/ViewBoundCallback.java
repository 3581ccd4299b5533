/*
 * Login callback created per click by UpdateClickAction that hands the login result back to that
 * action's onUpdateResult.
 */
package com.nd.meltelix.util;

import android.view.View;

final class ViewBoundCallback extends LoginCallback {

	private UpdateClickAction owner;
	private final View view;

	ViewBoundCallback(UpdateClickAction owner, View v) {
		this.owner = owner;
		this.view = v;
	}

	@Override
	public final void onLoginResult(boolean justLoggedIn) {
		this.owner.onUpdateResult(justLoggedIn);
	}

}
