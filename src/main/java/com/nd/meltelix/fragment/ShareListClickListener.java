/*
 * Click handler that closes the share list screen through the fragment's finishWithResult.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class ShareListClickListener implements View.OnClickListener {

    ShareListClickListener(GardenDailyRecordShareListFragment self) {
        this.fragment = self;
    }

    private GardenDailyRecordShareListFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.finishWithResult();
    }
}
