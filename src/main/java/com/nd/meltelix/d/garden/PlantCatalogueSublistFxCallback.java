/*
 * Loads one page of plant catalogue entries from the network or from a content cache and passes
 * the parsed list to onCataloguesLoaded. onSuccess and onDatabaseQueried both go through
 * parseResponse, which records whether the list was non-empty. shouldSave returns that flag, so a
 * page is offered for saving only after a parse that found entries. No timestamp is extracted.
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
import com.nd.meltelix.data.structure.PlantCatalogueData;

import java.util.List;

import org.json.JSONObject;

public abstract class PlantCatalogueSublistFxCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {

	private Context context;
	private String cacheKey;
	private int id;
	/**
	 * cacheKey, id and page together select the cache slot. loadFromDatabase and saveAsDatabase
	 * use the same three values, so a saved page is read back from the slot it was written to.
	 */
	private int page = 0;
	private final RequestPriority priority;
	private boolean hasMore = false;

	public PlantCatalogueSublistFxCallback(Context context, String cacheKey, int id, int page, RequestPriority priority) {
		this.context = context;
		this.cacheKey = cacheKey;
		this.id = id;
		this.page = page;
		this.priority = priority;
	}

	private void parseResponse(JSONObject response) {
		List<PlantCatalogueData> catalogues = CacheUtils.parsePlantCatalogues(response);
		// Set before the subclass callback runs, so shouldSave already reflects this list if the
		// callback triggers saving.
		this.hasMore = (!catalogues.isEmpty());
		onCataloguesLoaded(catalogues);
	}

	@Override
	public final void onFailure(HttpResult result) {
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
		// Returns false before any parse and after an empty one.
		return this.hasMore;
	}

	@Override
	public final String loadFromDatabase() {
		return ContentCache.getPlantEncy(this.context, this.cacheKey, this.id, this.page);
	}

	@Override
	public final void onDatabaseQueried(String data) {
		// Invalid cached text is logged and null is passed to parseResponse, so the result depends
		// on how parsePlantCatalogues handles null.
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

	protected abstract void onCataloguesLoaded(List<PlantCatalogueData> catalogues);
}
