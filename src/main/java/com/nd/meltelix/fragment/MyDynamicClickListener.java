/*
 * Handles a tap on the homepage's dynamic-posts row. It logs the click, then opens the post list
 * activity for the signed-in user, passing the title and user id as extras.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.PersistentDynamicPostListActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils;

/**
 * Handles click event for "My Dynamic".
 */
final class MyDynamicClickListener implements View.OnClickListener {
    private HomepageFragment host;

    MyDynamicClickListener(HomepageFragment host) {
        this.host = host;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("my_home", "我的动态");

        Intent intent = new Intent(host.activity, PersistentDynamicPostListActivity.class);
        intent.putExtra("title_res_id", "我的动态");
        // The id comes from the session rather than from the fragment's userInfo, so the list is
        // always the current user's own.
        intent.putExtra("user_id", UserSessionManager.INSTANCE.getUserId());
        host.startActivity(intent);
    }
}
