/*
 * Handles a post list reply for LatestPostListFragment in the same way as
 * LatestPostPageResponseHandler. The superclass runs first. On status 200 the posts and lastId go
 * to handleResponse with the refresh flag, and onFinish stops the refresh animation.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.api.request.PostListResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class LatestPostResponseHandler extends PostListResponseHandler
{
    private LatestPostListFragment fragment;
    private final boolean refresh;

    LatestPostResponseHandler(LatestPostListFragment fragment, boolean refresh)
    {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers,
            JSONObject response)
    {
        super.onSuccess(statusCode, headers, response);
        // Other success codes leave the list unchanged.
        if (statusCode == 200)
        {
            fragment.handleResponse(refresh, statusCode, getPosts(), lastId);
        }
    }

    @Override
    public final void onFinish()
    {
        fragment.refreshListView.onRefreshComplete();
    }
}
