/*
 * Opens the follow list for the signed-in user from the homepage: it logs an analytics click, then
 * starts UserCenterFollowActivity with a title and the current user id as extras.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.UserCenterFollowActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils;

final class FollowClickListener2 implements View.OnClickListener {
    private HomepageFragment f = null;

    FollowClickListener2(HomepageFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("my_home", "关注");
        Intent intent = new Intent(this.f.activity, UserCenterFollowActivity.class);
        // The extra named title_res_id carries literal title text here, not a resource id.
        intent.putExtra("title_res_id", "我的关注");
        intent.putExtra("user_id", UserSessionManager.INSTANCE.getUserId());
        this.f.startActivity(intent);
    }
}
