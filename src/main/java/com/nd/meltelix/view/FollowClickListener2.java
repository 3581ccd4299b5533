/*
 * Click handler for a user list row's follow action. When the network check on the hosting
 * activity passes, it asks UserListItemView to send a follow request for the row's user; otherwise
 * nothing is sent.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.ViewUtil;

final class FollowClickListener2 implements View.OnClickListener {
    private UserListItemView owner;
    private final Context context;
    private final UserInfo info;

    FollowClickListener2(UserListItemView userListItemView, Context context, UserInfo info) {
        this.owner = userListItemView;
        this.context = context;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // The context is cast to Activity, so this listener must be built with an Activity
        // context.
        if (ViewUtil.checkNetwork((Activity) context)) {
            UserListItemView.requestFollow(owner, context, info);
        }
    }
}
