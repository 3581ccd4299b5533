/*
 * Click handler that hides the fragment's growth-record button with GONE, so it no longer takes up
 * layout space.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class HideSecondViewClickListener implements View.OnClickListener {

    HideSecondViewClickListener(GardenDailyRecordListFragment self) {
        this.fragment = self;
    }

    private GardenDailyRecordListFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.growthRecordButton.setVisibility(View.GONE);
    }
}
