/*
 * Reports a click event and returns early if ViewUtil.checkNetwork fails for the activity.
 * Otherwise it runs the login check with a ReplyLoginCallback that calls back into the owner's
 * praise.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.data.structure.BasePostReply;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ViewUtil;

final class ReplyClickListener5 implements View.OnClickListener {

    private final Activity activity;
    /**
     * This field is package-visible so ReplyLoginCallback can reach the CommentItemView through
     * this listener.
     */
    CommentItemView owner;
    private final BasePostReply reply;

    ReplyClickListener5(CommentItemView owner, Activity activity, BasePostReply reply) {
        this.owner = owner;
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.reportClickEvent("dynamic_detail",
                "\u8bc4\u8bba\u7528\u6237");
        if (!ViewUtil.checkNetwork(activity))
            return;

        LoginChecker.checkLogin(activity, new ReplyLoginCallback(this, activity, reply));
    }
}
