/*
 * Stores the picked delivery type in mailType, which the submit check requires to be other than
 * -1, and shows the label in the delivery row.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.view.OnDeliverySelectedListener;

final class SharePostSelectListener implements OnDeliverySelectedListener {

    private FreeShareOptionClickListener owner;

    SharePostSelectListener(FreeShareOptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onDeliverySelected(int value, String label) {
        this.owner.activity.mailType = value;
        this.owner.activity.postItem.setValue(label);
    }
}
