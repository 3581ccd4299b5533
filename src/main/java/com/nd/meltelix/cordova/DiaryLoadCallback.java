/*
 * Callback for a single plant lookup started by LKNav. While loading, it shows a modal progress
 * dialog on the plugin's activity. When a plant arrives, it opens the daily-record list for that
 * plant in editable mode, flagged as coming from a business activity. A null result opens nothing.
 */
package com.nd.meltelix.cordova;

import android.app.ProgressDialog;
import android.content.Intent;

import com.nd.meltelix.activity.GardenDailyRecordListActivity;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.d.garden.GetPlantCallback;

final class DiaryLoadCallback extends GetPlantCallback {
    /**
     * Set by showLoading and dismissed by hideLoading. Both swallow any exception, such as a null
     * dialog when showLoading failed, so loading state changes never throw.
     */
    private ProgressDialog progressDialog;
    private LKNav nav;

    DiaryLoadCallback(LKNav nav) {
        this.nav = nav;
    }

    @Override
    protected final void onPlantLoaded(GardenPlantData result) {
        if (result != null) {
            Intent intent = new Intent(this.nav.cordova.getActivity(), GardenDailyRecordListActivity.class);
            intent.putExtra("key_editable", true);
            intent.putExtra("key_plant_data", result);
            intent.putExtra("is_coming_from_biz_activity", true);
            this.nav.cordova.getActivity().startActivity(intent);
        }
    }

    @Override
    public final void showLoading() {
        try {
            this.progressDialog = ProgressDialog.show(this.nav.cordova.getActivity(), null, "加载中...");
        } catch (Exception e) {
        }
    }

    @Override
    public final void hideLoading() {
        try {
            this.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
