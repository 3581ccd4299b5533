/*
 * Holds a list of participant user entries for a list view. setData copies only the CanYuUserInfo
 * entries of a loosely typed list into a list the adapter owns, and getView shows each entry's
 * user in a reused or new UserListItemView. The fragment supplies the activity used to build and
 * bind every row.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.CanYuUserInfo;
import com.nd.meltelix.view.UserListItemView;

import java.util.ArrayList;
import java.util.List;

final class CanYuUserAdapter extends DataAdapter{

    private List<CanYuUserInfo> items = new ArrayList<>();
    /**
     * Only the fragment's activity is read, both when a row view is created and when a row is
     * bound.
     */
    private CanYuUserFragment fragment;

    private CanYuUserAdapter(CanYuUserFragment fragment) {
        this.fragment = fragment;
    }

    // Package-visible entry to the private constructor.
    CanYuUserAdapter(CanYuUserFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public final void setData(boolean refresh, List<?> items) {
        // With refresh the list is emptied first, so the call replaces the contents; otherwise the
        // new entries are appended, and duplicates are kept.
        final List<CanYuUserInfo> newItems = this.items;
        if (refresh) {
            newItems.clear();
        }

        if (null != items) {
            for (int i = 0, I = items.size(); i < I; ++i) {
                // Cast each item.
                Object temp = items.get(i);
                // Null entries and entries of any other type are dropped; for example, a list of
                // [info, null, "x"] adds one row.
                if (temp instanceof CanYuUserInfo) {
                    CanYuUserInfo item = (CanYuUserInfo)temp;
                    newItems.add(item);
                }
            }
        }

        // This runs even for a null or empty input, so a refresh with nothing to add still clears
        // the rows shown.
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
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids move when entries are inserted before a row.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        UserListItemView itemView = null;

        // A recycled view of another type is ignored and a new row is built; the action control is
        // switched on only at creation, so reused rows keep the setting from when they were made.
        if (convertView instanceof UserListItemView) {
            itemView = (UserListItemView) convertView;
        }

        if (null == itemView) {
            itemView = new UserListItemView(fragment.activity);
            itemView.setActionVisible(true);
        }

        // Through List.get, a position outside the list throws IndexOutOfBoundsException.
        final CanYuUserInfo info = (CanYuUserInfo)getItem(position);
        itemView.bind(fragment.activity, info.getUser());

        return itemView;
    }
}
