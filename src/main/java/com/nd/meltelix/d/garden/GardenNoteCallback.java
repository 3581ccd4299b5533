/*
 * Callback that loads a single note without any loading display: on success it pulls
 * result.data.gardennote from the body, maps it with Gson to GardenNoteData and passes it to
 * onNoteLoaded. Loading and failure hooks do nothing unless overridden.
 */
package com.nd.meltelix.d.garden;

import com.google.gson.Gson;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

public abstract class GardenNoteCallback implements ResponseCallback {
    
    @Override
    public void showLoading() {
    }
    
    @Override
    public void hideLoading() {
    }
    
    @Override
    public void onFailure(final HttpResult result) {
    }
    
    @Override
    public final void onSuccess(final HttpResult result) {
    	final JSONObject body = result.body;
    	// Any missing key or Gson mapping error leaves note null, and onNoteLoaded is still
    	// called, so it must handle null.
    	GardenNoteData note=null;
    	try {
            final JSONObject data = body.getJSONObject("result").getJSONObject("data");
            JSONObject jdo = data.getJSONObject("gardennote");
            note = new Gson().fromJson(jdo.toString(), GardenNoteData.class);
    	}catch (Exception e) {
    	}
        onNoteLoaded(note);
    }
    
    protected abstract void onNoteLoaded(GardenNoteData note);
    
}
