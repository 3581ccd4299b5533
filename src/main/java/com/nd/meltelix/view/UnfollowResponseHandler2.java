/*
 * Handles a successful response to a user-list unfollow request. It uses the same
 * applyFollowResult path as follows and passes the status code with the inherited isFollowing and
 * followMe values.
 */
package com.nd.meltelix.view;

import android.content.Context;

import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.api.request.IdolStatusHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class UnfollowResponseHandler2 extends IdolStatusHandler {
    private UserListItemView owner;
    private final Context context;
    private final UserInfo info;

    UnfollowResponseHandler2(UserListItemView currentView, Context context, UserInfo info) {
        this.owner = currentView;
        this.context = context;
        this.info = info;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject jsonObj) {
        // The base handler runs first, so the inherited values are read only after it has handled
        // the response.
        super.onSuccess(statusCode, headers, jsonObj);
        UserListItemView.applyFollowResult(owner, context, statusCode, info, isFollowing, followMe);
    }
}
