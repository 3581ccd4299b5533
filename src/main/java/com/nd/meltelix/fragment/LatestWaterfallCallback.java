/*
 * Response callback for the latest-post list request: loaded posts and their begin date go to the
 * fragment's handleResult together with the reset flag fixed at construction, and hiding the
 * loading state ends the refresh animation.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.api.request.LatestPostListCallback;
import com.nd.meltelix.data.structure.Post;

import java.util.List;

final class LatestWaterfallCallback extends LatestPostListCallback {

    final LatestWaterfallPostListFragment fragment;
    private final boolean reset;

    LatestWaterfallCallback(LatestWaterfallPostListFragment fragment,
                            Context context, final String postId, long startTime,
                            boolean reset) {
        super(context, postId, startTime);
        this.fragment = fragment;
        this.reset = reset;
    }

    @Override
    protected final void onPostsLoaded(List<Post> items, long beginDate) {
        fragment.handleResult(reset, items, beginDate);
    }

    /**
     * 隐藏载入状态
     */
    @Override
    public final void hideLoading() {
        // Refresh completion is posted on the refresh view to run after 250 ms rather than at
        // once.
        fragment.refreshView.postDelayed(new LatestRefreshDelayTask(this), 250L);
    }

}
