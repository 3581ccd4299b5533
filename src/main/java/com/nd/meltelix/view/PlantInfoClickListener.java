/*
 * Click handler for a plant grid cell; it starts PlantEncyclopediaDetailActivity with the bound
 * PlantInfoData under key_pe_data. PlantMoreClickListener builds an identical intent.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.PlantEncyclopediaDetailActivity;
import com.nd.meltelix.data.structure.PlantInfoData;

final class PlantInfoClickListener implements View.OnClickListener {
    private final Activity activity;

    private final PlantInfoData data;

    PlantInfoClickListener(PlantInfoItemView ItemView, Activity activity, PlantInfoData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Intent detail = new Intent(activity, PlantEncyclopediaDetailActivity.class);
        detail.putExtra("key_pe_data", data);
        activity.startActivity(detail);
    }
}
