/*
 * Callback for the note-exists check: it reads result.data from the body twice, once for the
 * gardennote object, which Gson maps to GardenNoteData, and once for the isexist flag, then passes
 * both to onExistChecked. The two reads sit in separate try blocks, so a missing note still lets
 * the flag through and a missing flag still lets the note through.
 */
package com.nd.meltelix.d.garden;

import android.app.Activity;

import com.google.gson.Gson;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ProgressCallback;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

public abstract class GardenIsExistCallback extends ProgressCallback implements ResponseCallback {

	public GardenIsExistCallback(Activity activity) {
		super(activity);
	}

	@Override
	public final String getLoadingMessage() {
		return "加载中...";
	}

	@Override
	public final void onSuccess(final HttpResult result) {
		final JSONObject body = result.body;
		// Stays null when result.data.gardennote is absent or cannot be mapped, so onExistChecked
		// must accept a null note.
		GardenNoteData note=null;
		try {
	          final JSONObject data = body.getJSONObject("result").getJSONObject("data");
	          JSONObject jdo = data.getJSONObject("gardennote");
	          note = new Gson().fromJson(jdo.toString(), GardenNoteData.class);
		}catch (Exception e) {
	    }
		// Only an isexist of exactly 1 reports true; a missing value leaves 0, and e.g. isexist 2
		// also reports false.
		int isexist = 0;
		try {
	        final JSONObject data = body.getJSONObject("result").getJSONObject("data");
	        isexist =  data.getInt("isexist");
		}catch (Exception e) {
	    }
		
		onExistChecked(isexist==1,note);
	}

	@Override
	public final String getFailureMessage() {
		return "加载错误！";
	}
	
	/**
	 * @param isexited 当前日期是否存在日记
	 * @param note 当前日期的日记内容
	 */
	protected abstract void onExistChecked(boolean isexited, final GardenNoteData note);
}
