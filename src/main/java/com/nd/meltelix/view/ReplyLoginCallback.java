/*
 * Login callback for ReplyClickListener5 that calls praise on the listener's CommentItemView with
 * the saved activity and reply. It does this whatever justLoggedIn reports.
 */
package com.nd.meltelix.view;

import android.app.Activity;

import com.nd.meltelix.data.structure.BasePostReply;
import com.nd.meltelix.util.LoginCallback;

final class ReplyLoginCallback extends LoginCallback {

    private ReplyClickListener5 owner;
    private final Activity activity;
    private final BasePostReply reply;

    ReplyLoginCallback(ReplyClickListener5 replyClickListener5,
            Activity activity, BasePostReply reply) {
        owner = replyClickListener5;
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public final void onLoginResult(boolean justLoggedIn) {
        owner.owner.praise(activity, reply);
    }
}
