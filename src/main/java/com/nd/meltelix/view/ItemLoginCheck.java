/*
 * Click action for a whole home row. When the user was not just logged in and the row has a user,
 * it sends the row's clear request through startRequest with a LoadUserCallback. On success that
 * callback marks the row read and opens a talk with that user.
 */
package com.nd.meltelix.view;

import android.content.Context;

import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;
import com.nd.meltelix.util.UpdateClickAction;

final class ItemLoginCheck extends UpdateClickAction {

    private final PrivateMessageHomeMessage message;

    private PrivateMessageHomeItemView owner;

    ItemLoginCheck(PrivateMessageHomeItemView item, Context context, PrivateMessageHomeMessage message) {
        super(context);

        this.owner = item;
        this.message = message;
    }

    @Override
    public final void onUpdateResult(boolean justLoggedIn) {
        if (!justLoggedIn) {
            if (this.message != null && this.message.mUser != null) {
                this.owner.startRequest(this.message.mUser.getUserId(), new LoadUserCallback(this.owner, this.message));
            }
        }
    }
}
