/*
 * On click, opens OtherHomepageActivityEx for the user captured at construction. The user id goes
 * in the "user_id" extra, and the activity is reached through the adapter's fragment.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.UserInfo;

final class UserItemClickListener implements View.OnClickListener {

    private UserListAdapter adapter;
    private final UserInfo user;

    UserItemClickListener(UserListAdapter userListAdapter, UserInfo user) {
        adapter = userListAdapter;
        this.user = user;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(adapter.fragment.activity, OtherHomepageActivityEx.class);
        intent.putExtra("user_id", user.getUserId());
        adapter.fragment.activity.startActivity(intent);
    }
}
