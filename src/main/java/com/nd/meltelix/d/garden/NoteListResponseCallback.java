/*
 * Decodes a note list from a successful response with Gson. Each success ends in exactly one
 * onNotesLoaded call, which gets an empty list if any step before decoding fails.
 */
package com.nd.meltelix.d.garden;

import com.google.gson.Gson;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.GardenNoteData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class NoteListResponseCallback implements ResponseCallback {

	@Override
	public final void onFailure(HttpResult result) {
	}

	@Override
	public final void onSuccess(HttpResult result) {
		JSONObject body = result.body;
		List<GardenNoteData> notes = new ArrayList<GardenNoteData>();
		JSONObject resultObject;
		try {
			resultObject = body.getJSONObject("result");
			if (resultObject.has("code")) {
				// The code is read only to check that it is an int and is not compared; a missing
				// code skips parsing and leaves the list empty.
				resultObject.getInt("code");
				NoteListTypeToken typeToken = new NoteListTypeToken(this);
				// data is read as a string and parsed again, and the notes value is also handed to
				// Gson as a string, together with the List<GardenNoteData> type that
				// NoteListTypeToken supplies.
				JSONObject dataObject = new JSONObject(resultObject.getString("data"));
				notes = (List<GardenNoteData>) new Gson().fromJson(dataObject.getString("notes"), typeToken.getType());
			}
		} catch (Exception e) {
			onNotesLoaded(notes);
			return;
		}
		try {
			if (resultObject.has("message"))
				resultObject.getString("message");
		} catch (Exception e) {
		}
		onNotesLoaded(notes);
	}

	@Override
	public final void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	protected abstract void onNotesLoaded(List<GardenNoteData> notes);
}
