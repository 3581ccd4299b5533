/*
 * Feeds the user list of PrivateMessageUserSearchFragment. PaginationUserInfo wrappers are
 * unpacked into UserInfo rows and the signed-in user is left out. Each row is bound to a reused or
 * new UserSearchItemView, and clicking a row opens a talk with that user through the fragment.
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

public final class PrivateMessageUserSearchAdapter extends DataAdapter {
	PrivateMessageUserSearchFragment fragment;
	private List<UserInfo> users;
	public PrivateMessageUserSearchAdapter(
			PrivateMessageUserSearchFragment fragment) {
		super();
		users = new ArrayList<UserInfo>();
		this.fragment = fragment;
	}

	private UserInfo getUser(int position) {
		return users.get(position);
	}

	@Override
	public final void setData(boolean refresh, List<?> o) {
		// Without refresh the call appends, so loaded pages build up in arrival order.
		if (refresh) {
			users.clear();
		}
		if (o != null) {
			final long uid = UserSessionManager.INSTANCE.getUserId();
			for (int i = 0, size = o.size(); i < size; ++i) {
				final Object obj = o.get(i);
				// Other element types in the list are ignored without notice, as are wrappers
				// whose mUserInfo is null.
				if (obj instanceof PaginationUserInfo) {
					final UserInfo user = ((PaginationUserInfo) obj).mUserInfo;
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final UserInfo user = getUser(position);

		UserSearchItemView itemView = null;
		// Reuses convertView only when it is already a UserSearchItemView; anything else gets a
		// fresh view built on the fragment's activity.
		if (convertView instanceof UserSearchItemView) {
			itemView = (UserSearchItemView) convertView;
		}
		if (itemView == null) {
			itemView = new UserSearchItemView(fragment.activity);
		}

		View.OnClickListener onClick = new PrivateMessageUserSearchItemListener(this, user);
		itemView.bind(user, position, onClick);
		return itemView;
	}

}
