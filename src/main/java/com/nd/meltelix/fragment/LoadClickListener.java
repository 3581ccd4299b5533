/*
 * Click handler that closes the diary list screen through the fragment's finishWithResult.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class LoadClickListener implements View.OnClickListener {

    LoadClickListener(GardenDailyRecordListFragment self) {
        this.fragment = self;
    }

    private GardenDailyRecordListFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.finishWithResult();
    }
}
