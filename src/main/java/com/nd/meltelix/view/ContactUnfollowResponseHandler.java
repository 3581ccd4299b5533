/*
 * Handles a successful response to a contact unfollow request. It uses the same onFollowResult
 * path as follows and passes the status code with the inherited isFollowing and followMe values.
 */
package com.nd.meltelix.view;

import android.content.Context;

import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.api.request.IdolStatusHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class ContactUnfollowResponseHandler extends IdolStatusHandler {
    private UserItemContact contact;
    private final Context context;
    private final UserInfo info;

    ContactUnfollowResponseHandler(UserItemContact contact, Context context, UserInfo info) {
        this.contact = contact;
        this.context = context;
        this.info = info;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject jsonObj) {
        // The base handler runs first, so the inherited values are read only after it has handled
        // the response.
        super.onSuccess(statusCode, headers, jsonObj);
        UserItemContact.onFollowResult(contact, context, statusCode, info, isFollowing, followMe);
    }
}
