/*
 * A click listener for ProfileHeaderFragment views that does nothing, so clicks on those views
 * have no effect.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    NoOpClickListener(final ProfileHeaderFragment owner) {
        this.owner = owner;
    }

    private ProfileHeaderFragment owner;

    @Override
    public final void onClick(final View view) {
    }
}
