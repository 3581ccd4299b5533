package com.nd.meltelix.fragment;

import com.nd.meltelix.data.UserSessionManager;

public class MyHomepageFragmentEx extends ProfileHeaderFragment {

	@Override
	protected final void setupTabs() {
		// Only the user id is set: the signed-in user's own id. No tabs are built here.
		this.userId = UserSessionManager.INSTANCE.getUserId();
	}
}
