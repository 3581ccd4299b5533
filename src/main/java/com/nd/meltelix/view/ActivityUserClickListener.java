/*
 * Opens OtherHomepageActivityEx from the given activity for the reply's author, passing
 * reply.mUserId under the "user_id" extra; the CommentItemView argument is accepted but not
 * stored.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.BasePostReply;

final class ActivityUserClickListener implements
        View.OnClickListener {

    private final Activity activity;
    private final BasePostReply reply;

    ActivityUserClickListener(CommentItemView commentItemView, Activity activity_,
            BasePostReply basePostReply_) {
        activity = activity_;
        reply = basePostReply_;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(activity, OtherHomepageActivityEx.class);
        i.putExtra("user_id", reply.mUserId);
        activity.startActivity(i);
    }

}
