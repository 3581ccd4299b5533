package com.nd.meltelix.d.garden;

import android.content.Context;

import com.common.util.CacheUtils;
import com.nd.meltelix.base.dialog.ContentCache;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.PriorityProvider;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;

import java.util.List;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

/**
 * Loads a page of home messages from the network or the page cache and reports them with a
 * timestamp.
 */
public abstract class MessageHomeCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {

	private final Context context;
	private final int page;
	private final RequestPriority priority;
	private boolean hasMore = false;

	public MessageHomeCallback(Context paramContext, int paramInt, RequestPriority paramRequestPriority) {
		this.context = paramContext;
		this.page = paramInt;
		this.priority = paramRequestPriority;
	}

	private void parseResponse(JSONObject paramString) {
		List<PrivateMessageHomeMessage> localArray = CacheUtils.parseHomeMessages(HttpStatus.SC_OK, paramString);
		// Long.MIN_VALUE marks a missing or unreadable timestamp until the fallback below.
		long l = Long.MIN_VALUE;
		try {
			JSONObject localJSONObject = paramString.getJSONObject("result");
			l = localJSONObject.getJSONObject("data").getLong("updatetimestamp");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		// The listener never gets Long.MIN_VALUE; a missing timestamp becomes the current time.
		if (l == Long.MIN_VALUE)
			l = System.currentTimeMillis();
		// An empty page is not saved, since shouldSave returns this flag.
		this.hasMore = (!localArray.isEmpty());
		onMessagesLoaded(localArray, l);
	}

	@Override
	public void onFailure(HttpResult paramHttpResult) {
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
	 * The cache key is fixed, so every instance with the same page number shares one entry.
	 */
	@Override
	public final String loadFromDatabase() {
		return ContentCache.getPage(this.context, "PrivateMessageHomepageListFxCallback", this.page);
	}

	@Override
	public final void onDatabaseQueried(String paramString) {
		// A string that is not valid JSON is dropped without logging.
		JSONObject localJSONObject = null;
		try {
			localJSONObject = new JSONObject(paramString);
		} catch (Exception localException1) {
		}
		parseResponse(localJSONObject);
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public final void saveAsDatabase(String paramString) {
		ContentCache.savePage(this.context, "PrivateMessageHomepageListFxCallback", this.page, paramString);
	}

	@Override
	public final RequestPriority getPriority() {
		return this.priority;
	}

	protected abstract void onMessagesLoaded(List<PrivateMessageHomeMessage> paramArray, long paramLong);
}
