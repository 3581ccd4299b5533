/*
 * Avatar click handler from FlowerRecognizeView that opens OtherHomepageActivityEx for the reply's
 * author, passing mUserId as the user_id extra.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.BasePostReply;

final class OpenHomepageListener implements View.OnClickListener {

    private final Activity activity;
    private final BasePostReply reply;

    OpenHomepageListener(FlowerRecognizeView view, Activity activity, BasePostReply reply) {
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OtherHomepageActivityEx.class);
        // No null check is made here, so the reply given at construction must be non-null when the
        // avatar is clicked.
        intent.putExtra("user_id", reply.mUserId);
        activity.startActivity(intent);
    }
}
