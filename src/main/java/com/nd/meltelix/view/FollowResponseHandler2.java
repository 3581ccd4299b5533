/*
 * Handles the server reply to a follow request sent from a LabelItemView list row. A JSON-array
 * success with status 200 shows the follow-succeeded toast, switches the row's follow text to
 * "已关注" in gray and sets the shared LabelInfo follow flag to 1, so the next tap on the row sends
 * an unfollow request; any other status, or a failure, only shows the follow-failed toast and
 * leaves the flag at 0.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LabelInfo;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关注的回调
 */
final class FollowResponseHandler2 extends com.loopj.android.http.JsonHttpResponseHandler
{
    private LabelItemView owner;
    private final Activity activity;
    private final LabelInfo info;

    FollowResponseHandler2(LabelItemView owner, Activity activity, LabelInfo info)
    {
        super();
        this.owner = owner;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final Throwable throwable,
            final JSONObject errorResponse)
    {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        Toast.makeText(activity, "关注失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONArray response)
    {
        super.onSuccess(statusCode, headers, response);
        if (statusCode == 200)
        {
            Toast.makeText(activity, "关注成功", Toast.LENGTH_SHORT).show();
            // followView is package-private on LabelItemView so this handler can restyle it
            // without rebinding the row.
            owner.followView.setText("已关注");
            owner.followView.setTextColor(owner.getResources().getColor(R.color.gray));
            info.setFollow(1);
        }
        else
        {
            Toast.makeText(activity, "关注失败", Toast.LENGTH_SHORT).show();
        }
    }
}
