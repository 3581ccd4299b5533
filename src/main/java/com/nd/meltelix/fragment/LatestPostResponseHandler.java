package com.nd.meltelix.fragment;

import com.nd.meltelix.net.api.request.PostPageCallback;

import org.apache.http.Header;
import org.json.JSONObject;

final class LatestPostResponseHandler extends PostPageCallback
{
    private LatestPostListFragment fragment;
    private final boolean refresh;

    LatestPostResponseHandler(LatestPostListFragment fragment, boolean refresh)
    {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess2(int statusCode, Header[] headers,
            JSONObject response)
    {
        // getPosts() and lastId are read only after super has processed the response.
        super.onSuccess2(statusCode, headers, response);
        if (statusCode == 200)
        {
            // Only status 200 reaches handleResponse. Other success codes are dropped.
            fragment.handleResponse(refresh, statusCode, getPosts(), lastId);
        }
    }

    @Override
    public final void onFinish()
    {
        // Runs whatever the outcome, so the indicator always stops.
        fragment.refreshListView.onRefreshComplete();
    }
}
