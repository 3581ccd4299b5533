/*
 * Avatar click handler for an enrollment row that opens OtherHomepageActivityEx with the user's id
 * as user_id. A null UserInfo makes the click do nothing.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.UserInfo;

final class UserClickListener implements View.OnClickListener {

    private final UserInfo userInfo;
    private final Activity activity;

    UserClickListener(EnrollItemView view, UserInfo userInfo, Activity activity) {
        this.userInfo = userInfo;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (userInfo != null) {
            Intent intent = new Intent(activity, OtherHomepageActivityEx.class);
            // Uses the same extra key as OpenHomepageListener, so both paths open the homepage
            // screen the same way.
            intent.putExtra("user_id", userInfo.getUserId());
            activity.startActivity(intent);
        }
    }
}
