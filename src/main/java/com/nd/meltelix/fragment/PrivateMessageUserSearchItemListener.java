package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.data.structure.UserInfo;

/**
 * Row click handler; hands its own row's user to the owning fragment's openTalk.
 */
final class PrivateMessageUserSearchItemListener implements
		View.OnClickListener {
	private PrivateMessageUserSearchAdapter adapter;
	private final UserInfo user;

	PrivateMessageUserSearchItemListener(
			PrivateMessageUserSearchAdapter adapter, UserInfo user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public final void onClick(View view) {
		adapter.fragment.openTalk(user);
	}

}
