package com.nd.meltelix.fragment;

import android.view.View;

import com.nd.meltelix.data.structure.UserInfo;

/**
 * Row click handler for search results; passes its row's user to the fragment's openTalk.
 */
final class PrivateMessageSearchResultItemListener implements
		View.OnClickListener {
	private PrivateMessageSearchResultAdapter adapter;
	private final UserInfo user;

	PrivateMessageSearchResultItemListener(
			PrivateMessageSearchResultAdapter adapter, UserInfo user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public final void onClick(View view) {
		adapter.fragment.openTalk(user);
	}
}
