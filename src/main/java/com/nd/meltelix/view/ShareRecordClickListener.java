/*
 * A tap on the header's share-top area logs a click event and opens the screen for choosing
 * records to share. The plant goes along as the key_plant_data extra.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.GardenShareChooseRecordListActivity;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.util.AppUtils;

/**
 * @ClassName: ShareRecordClickListener
 */


final class ShareRecordClickListener implements View.OnClickListener {

    private final Activity activity;
    private final GardenPlantData plantData;
    private PlantRecordHeader owner;

    ShareRecordClickListener(PlantRecordHeader owner, Activity activity, GardenPlantData plantData) {
        this.owner = owner;
        this.activity = activity;
        this.plantData = plantData;
    }

    @Override
    public void onClick(View v) {
        AppUtils.reportClickEvent("dynamic", "植物分享记录");
        Intent intent = new Intent(activity, GardenShareChooseRecordListActivity.class);
        // The putExtra overload is picked from GardenPlantData's type, which must be Parcelable or
        // Serializable for this call to compile.
        intent.putExtra("key_plant_data", plantData);
        activity.startActivity(intent);
    }
}
