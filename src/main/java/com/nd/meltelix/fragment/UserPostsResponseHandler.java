/*
 * Passes the posts returned for a user to UserPostsFragment and stops its refresh animation. The
 * clear flag set at construction is carried through to handleResponse.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.api.request.PostListResponseHandler;
import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONObject;

/**
 * 处理获取的帖子列表。
 * 
 */
final class UserPostsResponseHandler extends PostListResponseHandler {
    private UserPostsFragment host;

    /**
     * 构造函数。
     * 
     * @param clear
     *            true: 清空当前列表
     */
    UserPostsResponseHandler(UserPostsFragment userPostsFragment, final boolean clear) {
        host = userPostsFragment;
        refresh = clear;
    }

    /** true: 清空当前列表。 */
    private final boolean refresh;

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // Only HTTP 200 responses reach the fragment. The posts and lastId come from the inherited
        // handler after super.onSuccess has run.
        if (statusCode == HttpStatus.SC_OK) {
            host.handleResponse(refresh, statusCode, getPosts(), lastId);
        }
    }

    @Override
    public final void onFinish() {
        // Runs whatever the outcome, so the refresh spinner always stops.
        host.refreshListView.onRefreshComplete();
    }

}
