/*
 * On click, logs a plant_share event. When at least one note is selected, it opens
 * GardenSharePostActivity with the fragment's plant and the selected note ids.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.GardenSharePostActivity;
import com.nd.meltelix.util.AppUtils;

import java.util.ArrayList;

final class SharePostClickListener implements View.OnClickListener {

    private GardenShareChooseRecordListFragment mFragment;

    SharePostClickListener(GardenShareChooseRecordListFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    public final void onClick(final View v) {
        AppUtils.reportClickEvent("plant_share", "完成");
        ArrayList<Integer> list = GardenShareChooseRecordListFragment.getSelectedIds(mFragment);
        // A null or empty id list does nothing, so the click has no effect until a record is
        // chosen.
        if (list != null && list.size() > 0) {
            Intent intent = new Intent(mFragment.activity, GardenSharePostActivity.class);
            intent.putExtra("key_plant_data", mFragment.plant);
            intent.putIntegerArrayListExtra("key_share_list", list);
            mFragment.startActivity(intent);

        }
    }
}
