package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.MyPostReply;

/**
 * Opens the homepage of the user who wrote a reply by starting OtherHomepageActivityEx with the
 * reply's user id.
 */
final class UserHomepageClickListener implements View.OnClickListener {
    private final Context context;
    private final MyPostReply reply;

    UserHomepageClickListener(ReplyItemView2 view, Context context, MyPostReply data) {
        this.context = context;
        reply = data;
    }

    @Override
    public final void onClick(View v) {
        // The activity is started from the context captured at construction, not from the clicked
        // view's context.
        Intent intent = new Intent(context, OtherHomepageActivityEx.class);
        // The id goes under the extra key "user_id".
        intent.putExtra("user_id", reply.mUserId);
        context.startActivity(intent);
    }
}
