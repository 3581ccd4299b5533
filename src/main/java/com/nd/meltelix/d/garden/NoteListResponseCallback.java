package com.nd.meltelix.d.garden;

import com.google.gson.Gson;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.GardenNoteData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Subclasses get a note list on every successful response, even when parsing fails.
 */
public abstract class NoteListResponseCallback implements ResponseCallback {

	@Override
	public final void onFailure(HttpResult paramHttpResult) {
	}

	@Override
	public final void onSuccess(HttpResult paramHttpResult) {
		JSONObject localJSONObject1 = paramHttpResult.body;
		// Stays empty unless the notes parse succeeds, because the assignment is the last step of
		// the try.
		List<GardenNoteData> localArrayList = new ArrayList<GardenNoteData>();
		JSONObject localJSONObject2;
		try {
			localJSONObject2 = localJSONObject1.getJSONObject("result");
			// A result without "code" skips parsing and yields an empty list.
			if (localJSONObject2.has("code")) {
				localJSONObject2.getInt("code");
				NoteListTypeToken localTypeToken = new NoteListTypeToken(this);
				// "data" is read as a string and parsed again, so it must hold JSON text with a
				// "notes" field.
				JSONObject localDataObject = new JSONObject(localJSONObject2.getString("data"));
				localArrayList = (List<GardenNoteData>) new Gson().fromJson(localDataObject.getString("notes"), localTypeToken.getType());
			}
		} catch (Exception localException1) {
			onNotesLoaded(localArrayList);
			return;
		}
		try {
			if (localJSONObject2.has("message"))
				localJSONObject2.getString("message");
		} catch (Exception localException2) {
		}
		onNotesLoaded(localArrayList);
	}

	@Override
	public final void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	protected abstract void onNotesLoaded(List<GardenNoteData> paramArray);
}
