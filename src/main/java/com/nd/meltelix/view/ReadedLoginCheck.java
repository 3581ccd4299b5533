/*
 * Click action on a home row's mark-read button. Unless the user was just logged in, and only if
 * the row has a user, it sends the row's clear request through startRequest with a
 * MarkReadedCallback. On success that callback resets the row's unread count.
 */
package com.nd.meltelix.view;

import android.content.Context;

import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;
import com.nd.meltelix.util.UpdateClickAction;

final class ReadedLoginCheck extends UpdateClickAction {

    private final PrivateMessageHomeMessage message;

    private PrivateMessageHomeItemView owner;

    ReadedLoginCheck(PrivateMessageHomeItemView item, Context context, PrivateMessageHomeMessage message) {
        super(context);

        this.owner = item;
        this.message = message;
    }

    @Override
    public final void onUpdateResult(boolean justLoggedIn) {
        if (!justLoggedIn) {
            if (this.message != null && this.message.mUser != null) {
                this.owner.startRequest(this.message.mUser.getUserId(), new MarkReadedCallback(this.owner, this.message));
            }
        }
    }
}
