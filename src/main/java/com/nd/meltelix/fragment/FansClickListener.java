/*
 * Opens the fans list for the signed-in user from the homepage: it logs an analytics click, then
 * starts UserCenterFansActivity with a title and the current user id as extras.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.UserCenterFansActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils;

final class FansClickListener implements View.OnClickListener {
    private HomepageFragment f = null;

    FansClickListener(HomepageFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("my_home", "粉丝");
        Intent intent = new Intent(this.f.activity, UserCenterFansActivity.class);
        // The extra named title_res_id carries literal title text here, not a resource id.
        intent.putExtra("title_res_id", "我的粉丝");
        intent.putExtra("user_id", UserSessionManager.INSTANCE.getUserId());
        this.f.startActivity(intent);
    }
}
