/*
 * Post list adapter that adds one GroupTopView header row above the posts, so rows are shifted by
 * one. Row 0 is the header and post i is drawn at row i+1. PostListAdapter2 draws every row except
 * the header. The header is bound from the fragment's groupInfo and from this adapter's userInfo
 * field, which is set from outside the adapter.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.CanYuUserInfoTotal;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.view.GroupTopView;

import java.util.List;

public final class GroupPostAdapter extends PostListAdapter2 {

    private GroupDetailFragment mFragment;

    CanYuUserInfoTotal userInfo;

    public GroupPostAdapter(GroupDetailFragment fragment, Activity ctx, Fragment parent) {
        super(ctx, parent);
        this.mFragment = fragment;
    }

    /**
     * Row 1 maps to posts index 0. Passing row 0, for example through getItem(0), would ask for
     * index -1.
     */
    @Override
    public final Post getPost(int position) {
        return posts.get(position - 1);
    }

    /**
     * Items that are not Post are skipped. Unlike updatePages in BaikePageAdapter, this method
     * does not notify observers itself.
     */
    @Override
    public final void setData(boolean resetData, List<?> newData) {
        if (resetData)
            posts.clear();

        if (newData != null) {
            int count = newData.size();
            for (int i = 0; i < count; i++) {
                Object object = newData.get(i);
                if (object instanceof Post) {
                    Post post = (Post) object;
                    posts.add(post);
                }
            }
        }
    }

    @Override
    public final int getCount() {
        // The extra 1 is the header row, so an empty post list still shows one row.
        return posts.size() + 1;
    }

    @Override
    public final Object getItem(int position) {
        return getPost(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            GroupTopView topView = null;

            // The recycled view is reused only if it is already a header view, because post rows
            // can be recycled into this position too.
            if (convertView instanceof GroupTopView)
                topView = (GroupTopView) convertView;

            if (topView == null) {
                topView = new GroupTopView(this.activity);
            }

            topView.bind(this.mFragment.activity, mFragment.groupInfo, userInfo);
            convertView = topView;

        } else {
            convertView = super.getView(position, convertView, parent);
        }

        return convertView;
    }
}
