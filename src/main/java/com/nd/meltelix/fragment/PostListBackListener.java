/*
 * Back-button listener for a post list header that finishes the activity of its owning
 * PostListFragment.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class PostListBackListener implements View.OnClickListener {
    private PostListFragment owner;

    PostListBackListener(PostListFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.finish();
    }
}
