/*
 * Pull-to-refresh list of posts backed by PostListAdapter2, with a header bar whose title comes
 * from the subclass. The fragment is registered on the EventBus from onCreate to onDestroy, so
 * FollowEvent and PostDeletedEvent reach it on the main thread during that span. A follow change
 * redraws the list, and a deletion drops the post. Activity results for request codes 1008 and
 * 1009 carry a comment count, which is written both to UserSessionManager and to the adapter.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.FollowEvent;
import com.nd.meltelix.view.PostDeletedEvent;

import java.util.Iterator;

import de.greenrobot.event.EventBus;

/**
 * 帖子列表
 */
public abstract class PostListFragment extends PullRefreshListFragment {
    @Override
    protected final int getListViewId() {
        return R.id.iv;
    }

    @Override
    protected DataAdapter createAdapter() {
        return new PostListAdapter2(activity, this);
    }

    protected abstract int getTitleRes();

    /**
     * Only consulted when getTitleRes returns Integer.MIN_VALUE; a non-null view then goes at the
     * top in place of the header bar.
     */
    protected View getHeaderView() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        if (requestCode != 1008
                && requestCode != 1009) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Long.MIN_VALUE marks a missing post_id extra, so results without one change nothing.
        long postId = data.getLongExtra("post_id", Long.MIN_VALUE);
        if (postId == Long.MIN_VALUE) {
            return;
        }
        // Request 1008 always sets a count of 1, while 1009 reads reply_count; if that extra is
        // missing the sentinel remains and nothing is updated. Example: code 1009 with post_id 42
        // and reply_count 7 sets post 42 to 7 comments.
        int replyCount = Integer.MIN_VALUE;
        if (requestCode == 1008) {
            replyCount = 1;
        }
        else if (requestCode == 1009) {
            replyCount = data.getIntExtra("reply_count", Integer.MIN_VALUE);
        }
        if (replyCount == Integer.MIN_VALUE) {
            return;
        }
        UserSessionManager.INSTANCE.updateCommentCount(postId, replyCount);

        if (adapter instanceof PostListAdapter2) {
            PostListAdapter2 currentAdapter = ((PostListAdapter2) adapter);
            currentAdapter.updatePostCommentCount(postId, replyCount);
            currentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this, FollowEvent.class,
                PostDeletedEvent.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) inflater
                .inflate(R.layout.view_post_list, container, false);
        // Integer.MIN_VALUE from getTitleRes means no header bar; the optional getHeaderView
        // result is inserted instead.
        int titleId = getTitleRes();
        if (titleId == Integer.MIN_VALUE) {
            View view = getHeaderView();
            if (view != null) {
                root.addView(view, 0);
            }
            return root;
        }

        CommonHeadLMR2 head = new CommonHeadLMR2(activity);
        head.setLeftIcon(R.drawable.sl_btn_return);

        head.setLeftClickListener(new PostListBackListener(this));
        head.setTitleResId(titleId);
        root.addView(head, 0);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this, FollowEvent.class,
                PostDeletedEvent.class);
    }

    /**
     * No post field is changed here; the list is redrawn once if at least one post was written by
     * event.userId.
     */
    public void onEventMainThread(FollowEvent event) {
        if (event == null) {
            return;
        }

        if (adapter instanceof PostListAdapter2) {
            PostListAdapter2 a = (PostListAdapter2) adapter;
            if (a.posts != null) {
                for (Post i : a.posts) {
                    if (i.getPosterUid() == event.userId) {
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes only the first post with the deleted id, through the iterator so the loop does not
     * hit a ConcurrentModificationException, then redraws.
     */
    public void onEventMainThread(PostDeletedEvent event) {
        if (event == null) {
            return;
        }

        if (adapter instanceof PostListAdapter2) {
            PostListAdapter2 a = (PostListAdapter2) adapter;
            if (a.posts != null) {
                for (Iterator<Post> i = a.posts.iterator(); i.hasNext(); ) {
                    if (i.next().getPostId() == event.postId) {
                        i.remove();
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }
}
