/*
 * Click handler for a contact row's unfollow control. When the network check on the hosting
 * activity passes, it asks UserItemContact to send an unfollow request for the given user;
 * otherwise nothing is sent.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.ViewUtil;

final class ContactUnfollowClickListener implements View.OnClickListener {
    private UserItemContact contact;
    private final Context context;
    private final UserInfo info;

    ContactUnfollowClickListener(UserItemContact contact, Context context, UserInfo info) {
        this.contact = contact;
        this.context = context;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // The context is cast to Activity, so this listener must be built with an Activity
        // context.
        if (ViewUtil.checkNetwork((Activity) context)) {
            UserItemContact.requestUnfollow(contact, context, info);
        }
    }
}
