/*
 * Click handler that hides the fragment's first-record button with GONE, so it no longer takes
 * layout space.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class HideMaskClickListener implements View.OnClickListener {

    HideMaskClickListener(GardenDailyRecordListFragment self) {
        this.fragment = self;
    }

    private GardenDailyRecordListFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.firstRecordButton.setVisibility(View.GONE);
    }
}
