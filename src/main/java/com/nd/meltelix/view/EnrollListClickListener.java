/*
 * Throttled click handler that opens FreeShareEnrollListActivity for a post, passing the post as
 * the key_post extra. A null post makes the click do nothing.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.FreeShareEnrollListActivity;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.ThrottledClickListener;

final class EnrollListClickListener extends ThrottledClickListener {

    private final Post post;
    private final Activity activity;

    EnrollListClickListener(FreeShareBottomView bottomView, Post post, Activity activity) {
        this.post = post;
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        if (post != null) {
            Intent intent = new Intent(activity, FreeShareEnrollListActivity.class);
            intent.putExtra("key_post", post);
            // It starts from the activity given at construction, not from the clicked view's
            // context.
            activity.startActivity(intent);
        }
    }
}
