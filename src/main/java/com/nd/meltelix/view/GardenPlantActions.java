/*
 * Base for menu actions on one garden plant. Subclasses implement execute, and the four
 * GardenPlantMenu operations are fixed here, all acting on the activity and plant data given at
 * construction. Sharing opens the share-record chooser, adding a record starts the add-plant flow
 * for this plant id, and delete asks for confirmation before DeletePlantCallback sends the
 * request.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.activity.GardenShareChooseRecordListActivity;
import com.nd.meltelix.data.IntStringPair;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.fragment.GardenFragment;

//花园
public abstract class GardenPlantActions implements GardenPlantMenu {

    /**
     * Package-private so DeletePlantCallback can read the activity and plant id.
     */
    final Activity activity;
    final GardenPlantData plantData;

    public GardenPlantActions(Activity activity, GardenPlantData plantData) {
        this.activity = activity;
        this.plantData = plantData;
    }

    public abstract void execute();

    @Override
    public final void openShareRecords() {
        Intent intent = new Intent(activity, GardenShareChooseRecordListActivity.class);
        intent.putExtra("key_plant_data", plantData);
        activity.startActivity(intent);
    }

    @Override
    public final void addRecord() {
        long plantId = plantData.plantid;
        IntStringPair intPair = new IntStringPair(1, null);
        GardenFragment.openAddPlant(activity, intPair, plantId);
    }

    @Override
    public final void showShareInDevelopment() {
        Toast.makeText(MelteLixApp.getInstance(), "创建分株，开发中...",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void confirmDelete() {
        String message = "确实要删除 " + plantData.name + " 这条记录吗？";
        // The delete request is sent only if the user confirms, through
        // DeletePlantCallback.onConfirm.
        PopupContentView.showRecordDialog(activity, "删除植物", message,
                new DeletePlantCallback(this));
    }
}
