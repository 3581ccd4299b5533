/*
 * Applies the same follow toggle as LabelTopFollowClickListener to the follow_rl layout around the
 * follow text in LabelTopView, so tapping anywhere on that area behaves like tapping the text. The
 * current follow flag picks the request: 0 follows through LabelSubmitRequest, any other value
 * unfollows through DeleteLabelRequest, and both share the header's LabelInfo with their response
 * handlers.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.api.request.DeleteLabelRequest;
import com.nd.meltelix.api.request.LabelSubmitRequest;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击id/follow_rl
 */
final class LabelTopFollowLayoutClickListener implements View.OnClickListener
{
    private LabelTopView owner;
    private final Activity activity;
    private final LabelInfo info;

    LabelTopFollowLayoutClickListener(LabelTopView owner, Activity activity,
            LabelInfo info)
    {
        super();
        this.owner = owner;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(final View v)
    {
        // 判断是否关注
        if (info.getFollow() == 0)
        {
            // No network means no request and no change to the flag.
            if (ViewUtil.checkNetwork(activity))
            {
                Map<String, String> header = null;
                ConvertJsonRequestParams params = new ConvertJsonRequestParams();
                // The follow request sends the id in the JSON body with a null header map; the
                // delete below does the reverse.
                params.put("id", info.getId());

                LabelSubmitRequest request = new LabelSubmitRequest();
                request.execute(owner.getContext(), header, params,
                        new LabelTopFollowResponseHandler(owner, activity,
                                info));
            }
        }
        else
        {
            if (ViewUtil.checkNetwork(activity))
            {
                Map<String, String> header = new HashMap<String, String>();
                header.put("id", String.valueOf(info.getId()));

                DeleteLabelRequest request = new DeleteLabelRequest();
                request.execute(owner.getContext(), header, null,
                        new LabelTopUnfollowResponseHandler(owner, activity,
                                info));
            }
        }
    }
}
