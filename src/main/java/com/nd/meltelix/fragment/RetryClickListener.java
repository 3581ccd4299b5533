package com.nd.meltelix.fragment;

import android.view.View;

/**
 * Taps on the grade icon open the owner's user mark introduction.
 */
final class RetryClickListener implements View.OnClickListener {
    RetryClickListener(final ProfileHeaderFragment owner) {
        this.owner = owner;
    }

    private ProfileHeaderFragment owner;

    @Override
    public final void onClick(final View view) {
        owner.openUserMarkIntroduce();
    }
}
