/*
 * Opens the other-user homepage activity for a list row's user. It sends the UserInfo and its user
 * id as extras and starts the activity for a result with request code 1007, so the hosting
 * activity can recognise that result.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.UserInfo;

final class OpenHomepageClickListener3 implements View.OnClickListener {
    private final Activity activity;
    private final UserInfo info;

    OpenHomepageClickListener3(UserListItemView userListItemView, Activity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, OtherHomepageActivityEx.class);
        intent.putExtra("user_info", info);
        // The info must not be null, because getUserId is called on it directly.
        intent.putExtra("user_id", info.getUserId());
        activity.startActivityForResult(intent,1007);
    }
}
