/*
 * Click listener that finishes the activity held in the activity field of the given
 * LabelDetailFragment, whatever view is clicked.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class LabelCloseClickListener implements View.OnClickListener {

    private LabelDetailFragment mFragment;

    LabelCloseClickListener(LabelDetailFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        this.mFragment.activity.finish();
    }
}
