/*
 * Click handler that passes the tap on to the list fragment's onEditClick.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

    RefreshClickListener(GardenDailyRecordListFragment self) {
        this.fragment = self;
    }

    private GardenDailyRecordListFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.onEditClick();
    }
}
