/*
 * Backs the fans list with PaginationUserInfo rows, each drawn by a UserListItemView bound to the
 * row's UserInfo. PullRefreshListFragment pushes pages in through setData. FansFragment2 forwards
 * follow-state changes to updateFollowFlag, which edits the matching row in place and redraws the
 * list.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.view.UserListItemView;

import java.util.ArrayList;
import java.util.List;

public final class FansAdapter extends DataAdapter {
    private Activity activity;
    private FansFragment2 fragment;
    private List<PaginationUserInfo> users = new ArrayList<>();

    protected FansAdapter(FansFragment2 fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    private PaginationUserInfo getUser(int position) {
        return users.get(position);
    }

    /**
     * Stops at the first row whose user id matches, so only that entry changes; if no row matches,
     * nothing is redrawn.
     */
    public final void updateFollowFlag(long userId, int followFlag) {
        for (PaginationUserInfo object : users) {
            UserInfo userInfo = object.mUserInfo;
            long objUid = userInfo.getUserId();
            if(objUid == userId) {
                userInfo.setFollowFlag(followFlag);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public final void setData(boolean append, List<?> datas) {
        // A true flag empties the list first, so the incoming items replace the current rows;
        // false adds them after the existing ones.
        if (append) {
            users.clear();
        }
        // Items that are not PaginationUserInfo are skipped, and a null list adds nothing but
        // still notifies, so a true flag with null leaves the list empty.
        if (datas != null) {
            int count = datas.size();
            for (int index = 0; index < count; index++) {
                Object object = datas.get(index);
                if (object instanceof PaginationUserInfo) {
                    PaginationUserInfo userInfo = (PaginationUserInfo)object;
                    users.add(userInfo);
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
        // The row position serves as the id, so the same id can name a different user after the
        // data is replaced.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        UserListItemView itemView;
        // Follow-button visibility is set only when a row view is created; recycled views keep the
        // value they were created with.
        if (convertView == null) {
            itemView = new UserListItemView(activity);
            itemView.setActionVisible(fragment.isFollowButtonVisible());
        } else {
            itemView = (UserListItemView) convertView;
        }
        itemView.bind(activity, getUser(position).mUserInfo);
        return itemView;
    }
}
