/*
 * Handles the reply to an unfollow request sent from a LabelTopView header. A JSON-array success
 * with status 200 shows the cancel-succeeded toast, puts "+关注" back in the accent color and sets
 * the shared LabelInfo flag to 0, so the next tap sends a follow request; any other status, or a
 * failure, only shows the cancel-failed toast and leaves the flag unchanged.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LabelInfo;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class LabelTopUnfollowResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler
{
    private LabelTopView owner;
    private final Activity activity;
    private final LabelInfo info;

    LabelTopUnfollowResponseHandler(LabelTopView owner, Activity activity,
            LabelInfo info)
    {
        super();
        this.owner = owner;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
            final Throwable throwable, final JSONObject errorResponse)
    {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        Toast.makeText(activity, "取消失败", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
            final JSONArray response)
    {
        super.onSuccess(statusCode, headers, response);
        // Only 200 counts; another status that still reaches onSuccess is reported as a failure.
        if (statusCode == 200)
        {
            Toast.makeText(activity, "取消成功",
                    Toast.LENGTH_SHORT).show();
            owner.followView.setText("+关注");
            owner.followView.setTextColor(owner.getResources().getColor(
                    R.color.add_attention_color));
            info.setFollow(0);
        }
        else
        {
            Toast.makeText(activity, "取消失败", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
