package com.nd.meltelix.fragment;

import android.view.View;

/**
 * Click listener that calls finishActivity on the GardenShareChooseRecordListFragment it was
 * created with, whatever view is clicked.
 */
final class ShareChooseClickListener implements View.OnClickListener {

    private GardenShareChooseRecordListFragment mFragment;

    ShareChooseClickListener(GardenShareChooseRecordListFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    public final void onClick(final View v) {
        mFragment.finishActivity();
    }
}
