/*
 * Logs the homepage click and opens GardenSoloActivity with the boolean extra key_my_garden_flag
 * set to true.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.GardenSoloActivity;
import com.nd.meltelix.util.AppUtils;

final class MyGardenClickListener implements View.OnClickListener {
    private HomepageFragment f = null;

    MyGardenClickListener(HomepageFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.reportClickEvent("my_home", "我的花园");
        Intent intent = new Intent(f.activity, GardenSoloActivity.class);
        intent.putExtra("key_my_garden_flag", true);
        // The activity is started through the fragment rather than through its host activity.
        f.startActivity(intent);
    }
}
