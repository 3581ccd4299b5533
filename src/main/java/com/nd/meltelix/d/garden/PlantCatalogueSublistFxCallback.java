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

/**
 * Loads a catalogue page from the network or from ContentCache; unlike the plant callbacks, it
 * reports no timestamp.
 */
public abstract class PlantCatalogueSublistFxCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {

	private Context context;
	private String cacheKey;
	private int id;
	/**
	 * Together with cacheKey and id, selects the ContentCache entry to read and write.
	 */
	private int page = 0;
	private final RequestPriority priority;
	private boolean hasMore = false;

	public PlantCatalogueSublistFxCallback(Context paramContext, String paramString, int paramInt1, int paramInt2, RequestPriority paramRequestPriority) {
		this.context = paramContext;
		this.cacheKey = paramString;
		this.id = paramInt1;
		this.page = paramInt2;
		this.priority = paramRequestPriority;
	}

	/**
	 * Network and cache results both pass through here, so hasMore always reflects the latest
	 * page.
	 */
	private void parseResponse(JSONObject paramString) {
		List<PlantCatalogueData> localArray = CacheUtils.parsePlantCatalogues(paramString);
		// An empty catalogue page is not saved, since shouldSave returns this flag.
		this.hasMore = (!localArray.isEmpty());
		onCataloguesLoaded(localArray);
	}

	@Override
	public final void onFailure(HttpResult paramHttpResult) {
	}

	@Override
	public final void onSuccess(HttpResult paramHttpResult) {
		parseResponse(paramHttpResult.body);
	}

	@Override
	public final void showLoading() {
	}

	/**
	 * Reflects the most recent parse; false before any response has been parsed.
	 */
	@Override
	public final boolean shouldSave(HttpResult paramHttpResult) {
		return this.hasMore;
	}

	/**
	 * Uses the same getPlantEncy store as the plant list callbacks, keyed by cacheKey, id and
	 * page.
	 */
	@Override
	public final String loadFromDatabase() {
		return ContentCache.getPlantEncy(this.context, this.cacheKey, this.id, this.page);
	}

	@Override
	public final void onDatabaseQueried(String paramString) {
		JSONObject localJSONObject = null;
		try {
			localJSONObject = new JSONObject(paramString);
		} catch (Exception localException) {
			Log.w("PlantSublistFxCallback", localException);
		}
		parseResponse(localJSONObject);
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public final void saveAsDatabase(String paramString) {
		ContentCache.savePlantEncy(this.context, this.cacheKey, this.id, this.page, paramString);
	}

	@Override
	public final RequestPriority getPriority() {
		return this.priority;
	}

	protected abstract void onCataloguesLoaded(List<PlantCatalogueData> paramArray);
}
