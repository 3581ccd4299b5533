/*
 * Opens LabelCanYuActivity for one label, sending the label id and MarkType fixed at construction
 * as the "label_id" and "key_type" extras.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.LabelCanYuActivity;
import com.nd.meltelix.fragment.MarkType;

final class CanYuClickListener implements View.OnClickListener {

    private final Activity activity;
    private final long labelId;
    private final MarkType keyType;

    CanYuClickListener(CanYuListView canYuListView, Activity activity, long labelId, MarkType keyType) {
        this.activity = activity;
        this.labelId = labelId;
        this.keyType = keyType;
    }

    @Override
    public void onClick(View v) {
        // The activity given at construction both builds the Intent and starts it, so the clicked
        // view v plays no part.
        Intent intent = new Intent(activity, LabelCanYuActivity.class);
        intent.putExtra("label_id", labelId);
        intent.putExtra("key_type", keyType);
        activity.startActivity(intent);
    }
}
