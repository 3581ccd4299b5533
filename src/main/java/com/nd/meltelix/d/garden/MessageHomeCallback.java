/*
 * Loads one page of the private-message home list from the network or from the page cache.
 * onSuccess and onDatabaseQueried both feed JSON into parseResponse, which passes the messages and
 * an update timestamp to subclasses and records whether the page was non-empty. shouldSave reads
 * that flag, so it reflects the most recent parse.
 */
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

public abstract class MessageHomeCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback, PriorityProvider {

	private final Context context;
	private final int page;
	private final RequestPriority priority;
	/**
	 * Written only by parseResponse; it stays false until a parse finds at least one message.
	 */
	private boolean hasMore = false;

	public MessageHomeCallback(Context context, int page, RequestPriority priority) {
		this.context = context;
		this.page = page;
		this.priority = priority;
	}

	private void parseResponse(JSONObject response) {
		// A fixed 200 status is passed to the parser, so cached text and live bodies are parsed
		// the same way.
		List<PrivateMessageHomeMessage> messages = CacheUtils.parseHomeMessages(HttpStatus.SC_OK, response);
		long timestamp = Long.MIN_VALUE;
		try {
			JSONObject resultObject = response.getJSONObject("result");
			timestamp = resultObject.getJSONObject("data").getLong("updatetimestamp");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Long.MIN_VALUE marks a missing or unreadable updatetimestamp and is replaced by the
		// current clock time, so subclasses never receive the marker.
		if (timestamp == Long.MIN_VALUE)
			timestamp = System.currentTimeMillis();
		this.hasMore = (!messages.isEmpty());
		onMessagesLoaded(messages, timestamp);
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
		// An empty page returns false, and so does a call made before any parse has run.
		return this.hasMore;
	}

	@Override
	public final String loadFromDatabase() {
		// The fixed key combined with the page number selects the cache slot; saveAsDatabase
		// writes to that same slot.
		return ContentCache.getPage(this.context, "PrivateMessageHomepageListFxCallback", this.page);
	}

	@Override
	public final void onDatabaseQueried(String data) {
		// If data is not valid JSON, null is passed on. The timestamp lookup then throws inside
		// its own catch and falls back to the clock.
		JSONObject response = null;
		try {
			response = new JSONObject(data);
		} catch (Exception e) {
		}
		parseResponse(response);
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public final void saveAsDatabase(String data) {
		ContentCache.savePage(this.context, "PrivateMessageHomepageListFxCallback", this.page, data);
	}

	@Override
	public final RequestPriority getPriority() {
		return this.priority;
	}

	protected abstract void onMessagesLoaded(List<PrivateMessageHomeMessage> messages, long timestamp);
}
