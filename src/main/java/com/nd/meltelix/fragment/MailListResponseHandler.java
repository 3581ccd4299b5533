/*
 * Handles the page-mail reply for NotifyFragment. When the superclass marks it successful, its
 * data is parsed with Gson into UserPagemailResponse, and the timestamp and mail list go to
 * handleResponseAt with the refresh flag. onFinish stops the refresh animation.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.UserPagemailResponse;
import com.nd.meltelix.d.user.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class MailListResponseHandler extends ApiResponseHandler
{
    private NotifyFragment fragment;
    private final boolean refresh;

    MailListResponseHandler(NotifyFragment fragment, boolean refresh)
    {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccess(statusCode, headers, response);
        if (success)
        {
            UserPagemailResponse res =
                    new com.google.gson.Gson().fromJson(data.toString(), UserPagemailResponse.class);
            // A reply without a result object changes nothing.
            if (res.mResult != null)
            {
                fragment.handleResponseAt(refresh, res.mTimestamp,
                        res.mResult.mMailList);
            }
        }
    }

    @Override
    public final void onFinish()
    {
        fragment.refreshListView.onRefreshComplete();
    }
}
