/*
 * Backs the search result list of PrivateMessageUserSearchResultFragment. setData unpacks
 * PaginationUserInfo entries into a private UserInfo list, and getView binds each user to a reused
 * or new UserSearchItemView. Each row's click listener passes that user to the fragment's
 * openTalk.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.view.UserSearchItemView;

import java.util.ArrayList;
import java.util.List;

public final class PrivateMessageSearchResultAdapter extends DataAdapter {
	PrivateMessageUserSearchResultFragment fragment;

	private List<UserInfo> users;

	public PrivateMessageSearchResultAdapter(
			PrivateMessageUserSearchResultFragment fragment) {
		super();
		users = new ArrayList<UserInfo>();
		this.fragment = fragment;
	}

	private UserInfo getUser(int position) {
		return users.get(position);
	}

	@Override
	public final void setData(boolean refresh, List<?> o) {
		// A refresh replaces the list; otherwise new users are appended after the existing ones.
		if (refresh) {
			users.clear();
		}
		if (o != null) {
			final long uid = UserSessionManager.INSTANCE.getUserId();
			for (int i = 0, size = o.size(); i < size; ++i) {
				final Object obj = o.get(i);
				if (obj instanceof PaginationUserInfo) {
					final UserInfo user = ((PaginationUserInfo) obj).mUserInfo;
					// Skips entries without a UserInfo and skips the signed-in user; with uid 9,
					// entries for ids 5, 9 and 7 keep 5 and 7.
					if (user != null && user.getUserId() != uid) {
						users.add(user);
					}
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public final boolean hasItems() {
		return !users.isEmpty();
	}

	@Override
	public final int getCount() {
		return users.size();
	}

	@Override
	public final Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they shift when the list is refreshed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final UserInfo user = getUser(position);

		UserSearchItemView itemView = null;
		if (convertView instanceof UserSearchItemView) {
			itemView = (UserSearchItemView) convertView;
		}
		if (itemView == null) {
			itemView = new UserSearchItemView(fragment.activity);
		}

		// A new listener is made on every bind, so a recycled row opens its current user rather
		// than the one it showed before.
		View.OnClickListener onClick = new PrivateMessageSearchResultItemListener(
				this, user);
		itemView.bind(user, position, onClick);
		return itemView;
	}
}
