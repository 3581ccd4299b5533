/*
 * Stores the picked count in FreeShareActivity for submission and shows its label, with a fixed
 * suffix appended, in the count row.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.view.OnCountSelectedListener;

final class ShareCountSelectListener implements OnCountSelectedListener {

    private FreeShareOptionClickListener owner;

    ShareCountSelectListener(FreeShareOptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCountSelected(int value, String label) {
        this.owner.activity.count = value;
        this.owner.activity.countItem.setValue(label + "\u4efd");
    }
}
