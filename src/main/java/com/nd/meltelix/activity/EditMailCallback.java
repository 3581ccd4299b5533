/*
 * Text callback that, on any result, writes the email captured at construction into the shared
 * UserSessionManager singleton, whatever the result text.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.callback.TextCallback;
import com.nd.meltelix.data.UserSessionManager;

final class EditMailCallback implements TextCallback {
	private final String email;

	EditMailCallback(EditMailActivity editMailActivity, String email) {
		this.email = email;
	}

	@Override
	public final void onResult(String result) {
		UserSessionManager.INSTANCE.setEmail(email);
	}
}
