/*
 * Click handler for an entry on the more-plants page of the detail header. It starts another
 * PlantEncyclopediaDetailActivity with that entry under key_pe_data, so the user moves from one
 * plant's detail to the next.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.PlantEncyclopediaDetailActivity;
import com.nd.meltelix.data.structure.PlantInfoData;

final class PlantMoreClickListener implements View.OnClickListener {
    private final Activity activity;

    private final PlantInfoData data;

    PlantMoreClickListener(PlantMoreItemView itemView, Activity activity, PlantInfoData data) {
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
