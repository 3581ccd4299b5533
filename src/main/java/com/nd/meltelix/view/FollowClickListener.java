/*
 * Click handler for a FollowTextView's follow button. It reports the click under dynamic_detail,
 * returns if ViewUtil.checkNetwork fails, and otherwise hands a new FollowCallback to
 * LoginChecker.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ViewUtil;

final class FollowClickListener implements View.OnClickListener {

    /**
     * Package-private so FollowCallback can reach the view it should follow.
     */
    FollowTextView followView;
    private final Activity activity;

    FollowClickListener(FollowTextView view, Activity activity) {
        followView = view;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.reportClickEvent("dynamic_detail", "+关注");
        if (!ViewUtil.checkNetwork(activity)) {
            return;
        }
        LoginChecker.checkLogin(activity, new FollowCallback(this, activity));
    }
}
