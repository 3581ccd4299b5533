/*
 * Handles a post list page for MyDynamicFragment. After the superclass processes the reply, a
 * status of 200 hands the posts and lastId to handleResponse with the refresh flag. onFinish stops
 * the pull-to-refresh animation.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.api.request.PostListResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class LatestPostPageResponseHandler extends PostListResponseHandler
{
    private MyDynamicFragment parent;
    private final boolean refresh;

    LatestPostPageResponseHandler(MyDynamicFragment parent, boolean refresh)
    {
        this.parent = parent;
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
            parent.handleResponse(refresh, statusCode, getPosts(), lastId);
        }
    }

    @Override
    public final void onFinish()
    {
        parent.refreshListView.onRefreshComplete();
    }
}
