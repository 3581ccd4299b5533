/*
 * Text callback that saves the nickname captured at construction into the shared
 * UserSessionManager singleton, whatever result text arrives.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.callback.TextCallback;
import com.nd.meltelix.data.UserSessionManager;

final class EditNicknameCallback implements TextCallback {
	private final String nickname;

	EditNicknameCallback(EditNicknameActivity editNicknameActivity, String nickname) {
		this.nickname = nickname;
	}

	@Override
	public final void onResult(String result) {
		UserSessionManager.INSTANCE.setNickname(nickname);
	}
}
