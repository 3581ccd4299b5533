/*
 * List adapter that keeps posts in memory and draws each one as a PostItemView bound to the host
 * activity and owning fragment. setData either replaces or appends posts and keeps only Post
 * entries. updatePostCommentCount and onDurationChanged edit posts in place, and PostListFragment
 * also reads and removes entries of the posts list directly.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.callback.DurationListener;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.view.PostItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子列表数据容器
 */
public class PostListAdapter2 extends DataAdapter
        implements DurationListener {
    protected Activity activity;
    private Fragment parentFragment;
    protected List<Post> posts;

    public PostListAdapter2(Activity activity, Fragment fragment) {
        this.activity = activity;
        parentFragment = fragment;

        posts = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int arg0) {
        return getPost(arg0);
    }

    public Post getPost(int index) {
        return posts.get(index);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * 修改帖子的评论数
     */
    public final void updatePostCommentCount(long postId, int value) {
        // Stops at the first post with a matching id and does not redraw, so callers must call
        // notifyDataSetChanged themselves.
        for (Post i : posts) {
            if (i.getPostId() == postId) {
                i.setCommentCount(value);
                break;
            }
        }
    }

    @Override
    public View getView(int position, View convertView,
            ViewGroup parent) {
        PostItemView view = null;
        // The recycled row is reused only when it is a PostItemView, otherwise a new one is built;
        // either way it is rebound to the post at this position.
        if (convertView instanceof PostItemView) {
            view = (PostItemView) convertView;
        }
        if (view == null) {
            view = new PostItemView(activity);
        }
        view.bind(activity, parentFragment, getPost(position), this);
        return view;
    }

    @Override
    public void setData(boolean pairity, List<?> data) {
        // True clears the current posts first (a refresh), false appends (a further page). A null
        // list and non-Post entries are skipped, but the view is notified in every case.
        if (pairity) {
            posts.clear();
        }
        if (data != null) {
            for (int i = 0, length = data.size(); i < length; ++i) {
                Object entry = data.get(i);
                if (entry instanceof Post) {
                    Post post = (Post) entry;
                    posts.add(post);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final boolean hasItems() {
        return !posts.isEmpty();
    }

    @Override
    public final void onDurationChanged(long userId, int duration) {
        boolean change = false;
        // Unlike the comment-count update, every post by this user is changed, and the list
        // redraws only when at least one matched.
        for (Post post : posts) {
            if (post.getPosterUid() == userId) {
                post.setFollowFlag(duration);
                change = true;
            }
        }
        if (change) {
            notifyDataSetChanged();
        }
    }
}
