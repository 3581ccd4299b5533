/*
 * Loads one page of plant info entries from the network or from a content cache and passes them to
 * onPlantsLoaded with the update timestamp from result.data. onSuccess and onDatabaseQueried both
 * feed parseResponse, which also records whether the list was non-empty. shouldSave returns that
 * flag, so only a parse that found plants makes the page eligible for saving.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;
import android.util.Log;

import com.common.util.CacheUtils;
import com.nd.meltelix.base.dialog.ContentCache;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.PriorityProvider;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.PlantInfoData;

import java.util.List;

import org.json.JSONObject;

public abstract class PlantSublistFxCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {

	private Context context;
	private String cacheKey;
	private int id;
	/**
	 * cacheKey, id and page together select the cache slot, and loadFromDatabase and
	 * saveAsDatabase use the same three values.
	 */
	private int page = 0;
	private final RequestPriority priority;
	private boolean hasMore = false;

	public PlantSublistFxCallback(Context context, String cacheKey, int id, int page, RequestPriority priority) {
		this.context = context;
		this.cacheKey = cacheKey;
		this.id = id;
		this.page = page;
		this.priority = priority;
	}

	private void parseResponse(JSONObject response) {
		List<PlantInfoData> plants = CacheUtils.parsePlantInfos(response);
		// Stays Long.MIN_VALUE when the timestamp is missing, including a null response, and no
		// clock fallback is applied, so subclasses must treat that value as having no timestamp.
		long timestamp = Long.MIN_VALUE;
		try {
			JSONObject resultObject = response.getJSONObject("result");
			timestamp = resultObject.getJSONObject("data").getLong("updatetimestamp");
		} catch (Exception e) {
		}
		// Set before the subclass callback runs, so shouldSave already matches this list.
		this.hasMore = (!plants.isEmpty());
		onPlantsLoaded(plants, timestamp);
	}

	@Override
	public void onFailure(HttpResult result) {
	}

	@Override
	public final void onSuccess(HttpResult result) {
		parseResponse(result.body);
	}

	@Override
	public final void showLoading() {
	}

	@Override
	public final boolean shouldSave(HttpResult result) {
		return this.hasMore;
	}

	@Override
	public final String loadFromDatabase() {
		return ContentCache.getPlantEncy(this.context, this.cacheKey, this.id, this.page);
	}

	@Override
	public final void onDatabaseQueried(String data) {
		// If the cached text is not valid JSON, the error is logged and null is passed to
		// parseResponse.
		JSONObject response = null;
		try {
			response = new JSONObject(data);
		} catch (Exception e) {
			Log.w("PlantSublistFxCallback", e);
		}
		parseResponse(response);
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public final void saveAsDatabase(String data) {
		ContentCache.savePlantEncy(this.context, this.cacheKey, this.id, this.page, data);
	}

	@Override
	public final RequestPriority getPriority() {
		return this.priority;
	}

	protected abstract void onPlantsLoaded(List<PlantInfoData> plants, long timestamp);
}
