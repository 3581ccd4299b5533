/*
 * Adapter for the post grid of a WaterfallPostListFragment. It keeps posts in arrival order and
 * drops any post whose id it already holds. Each row is a reused or new PostItemView2 bound to the
 * owner's activity, its self value and the post.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.view.PostItemView2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class PostListAdapter extends DataAdapter {

    private WaterfallPostListFragment owner;
    /**
     * Holds the ids currently admitted. An id removed from posts directly, as
     * WaterfallPostListFragment does on deletion, stays here, so that post is skipped by later
     * appends until a clearing load.
     */
    private Set<Long> postIds = new HashSet<Long>();
    List<Post> posts = new ArrayList<Post>();

    PostListAdapter(WaterfallPostListFragment owner) {
        super();
        this.owner = owner;
    }

    private Post getPost(int position) {
        return posts.get(position);
    }

    @Override
    public final void setData(boolean clearOldData, List<?> newDataItems) {
        // Both collections are cleared together so they stay in step.
        if (clearOldData) {
            postIds.clear();
            posts.clear();
        }
        if (newDataItems != null) {
            for (int i = 0, n = newDataItems.size(); i < n; i++) {
                Object object = newDataItems.get(i);
                // Non-Post items and a null list are skipped without error, and
                // notifyDataSetChanged still runs. E.g. appending [A(1), B(2), A(1)] to a list
                // that already holds id 2 adds A once.
                if (object instanceof Post) {
                    Post post = (Post) object;
                    long postId = post.getPostId();
                    if (!postIds.contains(postId)) {
                        postIds.add(postId);
                        posts.add(post);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean hasItems() {
        return !posts.isEmpty();
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return getPost(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when an earlier post is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PostItemView2 v = null;
        // A convertView is reused only when it is a PostItemView2; anything else is replaced by a
        // new view.
        if (convertView instanceof PostItemView2) {
            v = (PostItemView2) convertView;
        }
        if (v == null) {
            v = new PostItemView2(owner.activity);
        }
        Post post = getPost(position);
        v.bind(owner.activity, owner.self, post);
        return v;
    }
}
