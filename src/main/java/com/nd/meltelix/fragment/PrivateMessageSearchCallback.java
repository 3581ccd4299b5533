/*
 * Handles a user search reply for PrivateMessageUserSearchResultFragment. A null or empty list
 * shows a toast; otherwise the users go to the fragment's handleResponseAt with the refresh flag.
 * hideLoading ends the pull-to-refresh.
 */
package com.nd.meltelix.fragment;

import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.api.request.UserListCallback;
import com.nd.meltelix.data.structure.PaginationUserInfo;

import java.util.List;

final class PrivateMessageSearchCallback extends UserListCallback {
	private PrivateMessageUserSearchResultFragment fragment;
	private final boolean refresh;

	PrivateMessageSearchCallback(
			PrivateMessageUserSearchResultFragment fragment, boolean refresh) {
		super();
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	protected final void onUsersLoaded(List<PaginationUserInfo> users) {
		if (users == null || users.isEmpty()) {
			Toast.makeText(fragment.activity, R.string.search_person_empty,
					Toast.LENGTH_SHORT).show();

		} else {
			// lastId is taken from the clock, not from the users.
			long lastId = System.currentTimeMillis();
			fragment.handleResponseAt(refresh, lastId, users);

		}
	}

	@Override
	public final void hideLoading() {
		fragment.refreshListView.onRefreshComplete();
	}

}
