/*
 * The item, activity and post are captured when the listener is built. A view rebound to another
 * post therefore needs a new listener, or its clicks keep using the old post.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;

import com.nd.meltelix.data.structure.Post;

/**
 * Forwards the click to PostItemTop.openPhotoSlide with the post captured at construction.
 */
final class PostDetailClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Post post;
    private PostItemTop top;

    PostDetailClickListener(final PostItemTop top, final Activity activity, final Post post) {
        this.top = top;
        this.activity = activity;
        this.post = post;
    }

    @Override
    public final void onClick(final View v) {
        PostItemTop.openPhotoSlide(this.top, this.activity, this.post);
    }
}
