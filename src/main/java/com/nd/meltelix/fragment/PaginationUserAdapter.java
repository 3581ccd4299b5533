/*
 * Shows a paged list of users. setData keeps only the PaginationUserInfo entries of a loosely
 * typed list in a list the adapter owns, replacing it on refresh and appending otherwise. getView
 * binds each entry's mUserInfo to a UserListItemView and reuses convertView when one is given. The
 * activity given at construction is used to build and bind every row.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.view.UserListItemView;

import java.util.ArrayList;
import java.util.List;

public final class PaginationUserAdapter extends DataAdapter {

    private List<PaginationUserInfo> items = new ArrayList<PaginationUserInfo>();
    private Activity activity;

    private PaginationUserInfo getItemInfo(int position) {
        final List<PaginationUserInfo> items = this.items;
        final PaginationUserInfo info = items.get(position);
        return info;
    }

    /**
     * Because the class is final, protected here gives only package access.
     */
    protected PaginationUserAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void setData(final boolean refresh, final List<?> items) {
        final List<PaginationUserInfo> newItems = this.items;
        // On refresh the old entries are dropped before adding, so the call replaces the list;
        // without refresh the entries append, duplicates included.
        if (refresh) {
            newItems.clear();
        }

        if (null != items) {
            // Iterate each item.
            for (int i = 0, I = items.size(); i < I; ++i) {
                // Cast each item.
                Object tempItem = items.get(i);
                // Null entries and entries of other types are skipped; for example, three inputs
                // with one matching entry add one row.
                if (tempItem instanceof PaginationUserInfo) {
                    PaginationUserInfo item = (PaginationUserInfo)tempItem;
                    newItems.add(item);
                }
            }
        }

        // This is called even when nothing was added, so an empty refresh still clears the rows.
        notifyDataSetChanged();
    }

    @Override
    public final boolean hasItems() {
        return !items.isEmpty();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        PaginationUserInfo info = getItemInfo(position);
        return info;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they change when entries are inserted before a row.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final Activity activity = this.activity;
        // Any non-null convertView is treated as a UserListItemView and cast without a type check.
        final UserListItemView user = (convertView == null) ? new UserListItemView(activity) : (UserListItemView)convertView;
        user.bind(activity, getItemInfo(position).mUserInfo);
        return user;
    }
}
