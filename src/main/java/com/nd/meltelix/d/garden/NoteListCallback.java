/*
 * Parses garden notes from a successful response and passes them to onNotesLoaded with the
 * updatetimestamp from result.data. onFailure is empty, so a failed request produces no callback.
 */
package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.GardenNoteData;

import java.util.List;

import org.json.JSONObject;

public abstract class NoteListCallback implements ResponseCallback {

	@Override
	public final void onFailure(HttpResult result) {
	}

	@Override
	public final void onSuccess(HttpResult result) {
		JSONObject body = result.body;
		List<GardenNoteData> notes = CacheUtils.parseGardenNotes(body);
		// This value stays Long.MIN_VALUE when the timestamp is missing, so subclasses must treat
		// that value as having no timestamp.
		long timestamp = Long.MIN_VALUE;
		try {
			timestamp = body.getJSONObject("result").getJSONObject("data").getLong("updatetimestamp");
		} catch (Exception e) {
		}
		onNotesLoaded(notes, timestamp);
	}

	@Override
	public final void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	protected abstract void onNotesLoaded(List<GardenNoteData> notes, long timestamp);
}
