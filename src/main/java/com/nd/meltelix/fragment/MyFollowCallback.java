/*
 * Receives a page of posts from the followed-posts request. The cache key, expiry date and
 * priority are passed to the base class, and accepted pages go to MyFollowFragment.handleResponse
 * with the refresh flag. When loading ends, the list's pull-to-refresh is completed.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.api.request.MyAttentionPostListCallback;
import com.nd.meltelix.contact.RequestPriority;

import java.util.List;

final class MyFollowCallback extends MyAttentionPostListCallback {

    private MyFollowFragment fragment;
    private final boolean refresh;

    MyFollowCallback(MyFollowFragment fragment, Context context, String cacheKey, long expiredDate, RequestPriority priority, boolean refresh) {
        super(context, cacheKey, expiredDate, priority);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    protected final void onPostsLoaded(int code, List<Post> posts, long endTime) {
        // Only code 200 forwards the page; any other code drops it and leaves the list as it was.
        boolean posted = code == 200;

        if (posted)
            fragment.handleResponse(refresh, code, posts, endTime);
    }

    @Override
    public final void hideLoading() {
        fragment.refreshListView.onRefreshComplete();
    }
}
