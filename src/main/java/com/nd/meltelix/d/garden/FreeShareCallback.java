/*
 * Reads the share field under result.data as a JSON string, converts it with Gson to FreeShareData
 * and passes the result to onShareLoaded.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.data.structure.FreeShareData;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

public abstract class FreeShareCallback implements ResponseCallback {
    @Override
    public void onFailure(HttpResult result) {

    }

    @Override
    public final void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public final void onSuccess(HttpResult result) {
        JSONObject body = result.body;
        // Stays null when any step fails, for instance when the share field is missing, so
        // onShareLoaded must handle null.
        FreeShareData pip = null;
        try {
            String shareJson = body.getJSONObject("result").getJSONObject("data").getString("share");
            pip = new com.google.gson.Gson().fromJson(shareJson, FreeShareData.class);
        } catch (Exception e) {
            // Do nothing.
        }
        onShareLoaded(pip);
    }

    public abstract void onShareLoaded(FreeShareData pip);
}
