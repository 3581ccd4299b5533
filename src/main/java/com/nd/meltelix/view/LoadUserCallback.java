/*
 * Result handler for the clear request sent when a home row is tapped. On success it resets the
 * row's unread count and badge, then opens a talk with the row's user through
 * UserInfoDialog.startTalk. On failure the base class shows the loading_fail text.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;
import com.nd.meltelix.fragment.UserInfoDialog;

final class LoadUserCallback extends PrivateMessageRequestCallback {

    private final PrivateMessageHomeMessage message;

    private PrivateMessageHomeItemView owner;
    
    LoadUserCallback(PrivateMessageHomeItemView item, PrivateMessageHomeMessage message) {
        super(item);

        this.owner = item;
        this.message = message;
    }
    
    @Override
    public final String getErrorText() {
        return this.owner.activity.getString(R.string.loading_fail);
    }

    @Override
    protected final void onResult(final boolean succeed) {
        if (succeed) {
            this.owner.markRead(message);
            UserInfoDialog.startTalk(this.owner.activity, message.mUser);
        }
    }
}
