/*
 * Receives the result of the list of posts that mention the user and passes it to
 * AtMyPostListFragment. Only code 200 reaches host.handleResponse, together with the refresh flag
 * chosen when the request was made. hideLoading ends the host's pull-to-refresh.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.api.request.AtMyPostListCallback;

import java.util.List;

final class PostListCallback extends AtMyPostListCallback {
    private final boolean refresh;
    private AtMyPostListFragment host;

    PostListCallback(AtMyPostListFragment host,
                     Context context, String seed, long time, boolean refresh) {
        super(context, seed, time);
        this.host = host;
        this.refresh = refresh;
    }

    @Override
    protected final void onPostsLoaded(int code, List<Post> list, long lastTime) {
        // Other codes are dropped here, and the list stays unchanged.
        if (code == 200) {
            host.handleResponse(refresh, code, list, lastTime);
        }
    }

    @Override
    public final void hideLoading() {
        host.refreshListView.onRefreshComplete();
    }
}
