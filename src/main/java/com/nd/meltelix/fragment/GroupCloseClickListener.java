/*
 * Click listener that finishes the activity held in the activity field of the given
 * GroupDetailFragment, whatever view is clicked.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class GroupCloseClickListener implements View.OnClickListener {

    private GroupDetailFragment mFragment;

    GroupCloseClickListener(GroupDetailFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        this.mFragment.activity.finish();
    }
}
