/*
 * Callback for a group posts request. It passes the loaded posts, their count and the total to
 * GroupDetailFragment.handleResponse, then reports to a CountdownGate.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.api.request.GroupTopicCallback;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class GroupPostListCallback extends GroupTopicCallback {

    private GroupDetailFragment mFragment;
    private final CountdownGate callback;
    /**
     * Forwarded to handleResponse together with each loaded page of posts.
     */
    private final boolean resetData;

    GroupPostListCallback(GroupDetailFragment fragment,
            CountdownGate filter, boolean resetData) {

        this.mFragment = fragment;
        this.callback = filter;
        this.resetData = resetData;
    }

    @Override
    protected final void onPostsLoaded(int currentSize, long total, List<Post> posts) {
        mFragment.handleResponse(resetData, currentSize, posts, total);
        // Success and failure both call tryFinish, so the gate hears from this request either way.
        this.callback.tryFinish();
    }

    @Override
    public final void onFailure(final HttpResult result) {
        this.callback.tryFinish();
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void hideLoading() {
        // hideLoading counts the gate down, while showLoading does nothing.
        this.callback.countDown();
    }
}
