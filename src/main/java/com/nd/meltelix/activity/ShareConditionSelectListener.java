/*
 * Stores the chosen condition value in FreeShareActivity, where any value other than -1 passes the
 * submit check, and shows the label in the condition row.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.view.OnConditionSelectedListener;

final class ShareConditionSelectListener implements OnConditionSelectedListener {

    private FreeShareOptionClickListener owner;

    ShareConditionSelectListener(FreeShareOptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onConditionSelected(int value, String label) {
        this.owner.activity.condition = value;
        this.owner.activity.conditionItem.setValue(label);
    }
}
