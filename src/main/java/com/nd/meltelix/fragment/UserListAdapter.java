/*
 * Grid or list adapter that shows a mark's users as UserAvatarView cells. Each cell gets a click
 * listener that opens that user's homepage.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.view.UserAvatarView;

import java.util.ArrayList;
import java.util.List;

final class UserListAdapter extends BaseAdapter {

	UserMarkIntroduceFragment fragment;
	public UserListAdapter(UserMarkIntroduceFragment userMarkIntroduceFragment) {
        fragment = userMarkIntroduceFragment;
    }

	private List<UserInfo> users = new ArrayList<UserInfo>();
    
    private UserInfo getUser(final int position) {
        UserInfo user = users.get(position);
        return user;
    }

    public final void updateUsers(final List<UserInfo> list) {
    	// The clear is skipped only when the list is already empty, so the result always equals
    	// list. A null list makes addAll throw.
    	if (getCount() > 0) {
    		users.clear();
    	}
        
        // No redraw happens here. The caller must call notifyDataSetChanged, as
        // UserMarkListHandler does.
        users.addAll(list);
    }

    @Override
    public final int getCount() {
        return users.size();
    }

    @Override
    public final Object getItem(final int position) {
        return getUser(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The id is the position, so ids change when the list is replaced.
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View result = null;

        UserAvatarView userView;
        UserInfo user = getUser(position);
        if (convertView == null) {
            userView = new UserAvatarView(fragment.activity);
        } else {
            // Recycled views are cast to UserAvatarView; this adapter creates no other view class.
            userView = (UserAvatarView)convertView;
        }
        // 复用的视图也要指向当前用户。
        userView.setOnClickListener(new UserItemClickListener(this, user));
        result = userView;
        userView.bindUserInfo(user);

        return result;
    }
}
