/*
 * Throttled click handler for FreeShareActivity's option rows. For the delivery, address,
 * condition and count rows, it opens a picker seeded with the activity's current value. Each
 * picker's select listener writes the choice back into the activity's field and row label. The
 * tv_right row instead ticks the rule checkbox and opens the rule page.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ThrottledClickListener;
import com.nd.meltelix.view.CityPickerDialog;
import com.nd.meltelix.view.CountPicker;
import com.nd.meltelix.view.DeliveryPicker;
import com.nd.meltelix.view.ConditionPicker;

final class FreeShareOptionClickListener extends ThrottledClickListener {

    /**
     * Package-visible so the select listeners can reach the activity through this listener.
     */
    FreeShareActivity activity;

    FreeShareOptionClickListener(FreeShareActivity activity) {
        this.activity = activity;
    }

    /**
     * The marker byte is ignored; this constructor behaves exactly like the one-argument form.
     */
    FreeShareOptionClickListener(FreeShareActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public final void onThrottledClick(View view) {
        switch (view.getId()) {
            case R.id.share_post:
                DeliveryPicker.show(this.activity.activity, view,
                        this.activity.mailType, new SharePostSelectListener(this));
                return;
            case R.id.tv_right:
                // Ticking the box here means the submit check on rightCheckBox passes once the
                // user has opened the rules.
                this.activity.rightCheckBox.setChecked(true);
                FreeShareActivity.openRulePage(this.activity.activity);
                return;
            case R.id.share_address:
                // Passes both saved indices so the picker reopens on the previous province and
                // city.
                CityPickerDialog.show(this.activity.activity, view,
                        this.activity.provinceIndex,
                        this.activity.cityIndex,
                        new ShareAddressSelectListener(this));
                return;
            case R.id.share_condition:
                ConditionPicker.show(this.activity.activity, view,
                        this.activity.condition,
                        new ShareConditionSelectListener(this));
                return;
            case R.id.share_count:
                CountPicker.show(this.activity.activity, view,
                        this.activity.count,
                        new ShareCountSelectListener(this));
                return;
            // Clicks with any other view id do nothing.
            default:
                return;
        }
    }
}
