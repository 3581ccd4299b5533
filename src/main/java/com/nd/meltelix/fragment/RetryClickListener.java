package com.nd.meltelix.fragment;

import android.view.View;

/**
 * Retry taps are handed entirely to the owner through access$2100.
 */
final class RetryClickListener implements View.OnClickListener {
    RetryClickListener(final ProfileHeaderFragment owner) {
        this.owner = owner;
    }

    private ProfileHeaderFragment owner;

    @Override
    public final void onClick(final View view) {
        ProfileHeaderFragment.access$2100(owner);
    }
}
