/*
 * Loads one page of plant info entries from the network or from a content cache and passes them to
 * onPlantsLoaded without a timestamp. onSuccess and onDatabaseQueried both go through
 * parseResponse, which records whether any plants were found. shouldSave returns that record, so
 * only a non-empty latest parse makes the page eligible for saving. onFailure can be overridden
 * here.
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

public abstract class PlantInfoListFxCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {

	private Context context;
	private String cacheKey;
	private int id;
	/**
	 * Together with cacheKey and id this selects the cache slot, and loading and saving use the
	 * same three values.
	 */
	private int page = 0;
	private final RequestPriority priority;
	private boolean hasMore = false;

	public PlantInfoListFxCallback(Context context, String cacheKey, int id, int page, RequestPriority priority) {
		this.context = context;
		this.cacheKey = cacheKey;
		this.id = id;
		this.page = page;
		this.priority = priority;
	}

	private void parseResponse(JSONObject response) {
		List<PlantInfoData> plants = CacheUtils.parsePlantInfos(response);
		// Recorded before the subclass callback runs, so shouldSave is current even if the
		// callback triggers saving.
		this.hasMore = (!plants.isEmpty());
		onPlantsLoaded(plants);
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
		// Unparseable cached text is logged and null is passed on; the outcome then depends on how
		// parsePlantInfos handles null.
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

	protected abstract void onPlantsLoaded(List<PlantInfoData> plants);
}
