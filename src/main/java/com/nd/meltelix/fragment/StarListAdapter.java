/*
 * Row views for ActiveFragment's star list: each row reuses a recycled UserListItemView and binds
 * it to the user of the Star at that position.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.Star;
import com.nd.meltelix.view.UserListItemView;

/**
 * Rows of ActiveFragment: one user row per active star.
 */
final class StarListAdapter extends BaseListAdapter {
    private ActiveFragment fragment;

    StarListAdapter(ActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Any other recycled view is replaced by a new row.
        UserListItemView itemView = convertView instanceof UserListItemView
                ? (UserListItemView) convertView : new UserListItemView(fragment.activity);
        itemView.bind(fragment.activity, ((Star) getItem(position)).mUser);
        return itemView;
    }
}
