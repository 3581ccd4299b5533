/*
 * Confirm handler for the delete dialog raised by GardenPlantActions.confirmDelete. On confirm it
 * sends a signed garden/plantdel request carrying the plant id, and JsonResponseHandler routes the
 * response to a ScheduleResultCallback bound to the same activity.
 */
package com.nd.meltelix.view;

import android.app.Activity;

import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.d.garden.DeletePlantRequest;
import com.nd.meltelix.base.dialog.BaseStore;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;

import org.json.JSONObject;

final class DeletePlantCallback extends BaseStore {

    final GardenPlantActions parent;

    DeletePlantCallback(GardenPlantActions actions) {
        parent = actions;
    }

    @Override
    public void onConfirm() {
        Activity activity = parent.activity;
        long plantId = parent.plantData.plantid;
        JsonResponseHandler handler = new JsonResponseHandler(
                new ScheduleResultCallback(this, parent.activity));
        JSONObject params = new JSONObject();
        // With a constant key and a long value, put does not fail in practice, so the checked
        // JSONException is ignored and the request is still sent.
        try {
            params.put("plantid", plantId);
        } catch (Exception ignore) {
        }
        ConvertJsonRequestParams postParams = RpcRequests.buildSignedParams("garden/plantdel", params);
        new DeletePlantRequest().execute(activity, null, postParams, handler);
    }
}
