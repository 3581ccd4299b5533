/*
 * Lets DatabaseCommunicator and DatabaseQueryTask drive any JsonHttpResponseHandler through the
 * DatabaseQueryable calls. For each call it chooses between the handler's own implementation, its
 * plain onStart/onFinish, or a warning log. The constructor passes the tag on to a CacheKeyAware
 * handler, so the handler's cache key and the log tag are the same string.
 */
package com.nd.meltelix.network.request;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.contact.CacheKeyAware;
import com.nd.meltelix.contact.DatabaseQueryable;

/**
 * 消息处理类.
 * <p>
 * 该类处理异步对象的返回
 */
final class DatabaseQueryHandler implements DatabaseQueryable {

	private final String tag;
	private final JsonHttpResponseHandler handler;
	/**
	 * Non-null only when the handler implements DatabaseQueryable; every call then goes to it.
	 * Otherwise loading maps to handler.onStart()/onFinish(), and data calls are only logged.
	 */
	private final DatabaseQueryable queryable;

	DatabaseQueryHandler(String tag, JsonHttpResponseHandler handler) {
		this.tag = tag;
		this.handler = handler;
		this.queryable = ((handler instanceof DatabaseQueryable) ? (DatabaseQueryable) handler
				: null);

		// A null handler fails this check, so no call is made on it.
		if (this.handler instanceof CacheKeyAware) {
			((CacheKeyAware) this.handler).setCacheKey(this.tag);
		}
	}

	/**
	 * Without a capable handler the data is dropped after the warning.
	 */
	@Override
	public final void onDatabaseQueried(String data) {
		if (this.queryable != null)
			this.queryable.onDatabaseQueried(data);
		else if (this.handler != null)
			Log.w("DatabaseCommunicator",
					this.tag
							+ "ResponseHandler umimplements FxDatabaseQueryable.onQueryDatabaseCompleted(data)");
		else
			Log.w("DatabaseCommunicator",
					this.tag
							+ "ResponseHandler is null.FxDatabaseQueryable.onQueryDatabaseCompleted(data)");
	}

	@Override
	public final void showLoading() {
		if (this.queryable != null)
			this.queryable.showLoading();
		else if (this.handler != null)
			this.handler.onStart();
		else
			Log.w("DatabaseCommunicator", this.tag
					+ "ResponseHandler is null.FxDatabaseQueryable.onStart()");
	}

	@Override
	public final String loadFromDatabase() {
		// Stays null unless the handler implements DatabaseQueryable, so callers get null both for
		// no data and for no capable handler; DatabaseCommunicator treats either as empty.
		String data = null;
		if (this.queryable != null)
			data = this.queryable.loadFromDatabase();
		else if (this.handler != null)
			Log.w("DatabaseCommunicator",
					this.tag
							+ "ResponseHandler umimplements FxDatabaseQueryable.onQueryDatabaseInBackground()");
		else
			Log.w("DatabaseCommunicator",
					this.tag
							+ "ResponseHandler is null.FxDatabaseQueryable.onQueryDatabaseInBackground()");
		return data;
	}

	@Override
	public final void hideLoading() {
		// Pairs with showLoading: the fallback here, onFinish, mirrors onStart there.
		if (this.queryable != null)
			this.queryable.hideLoading();
		else if (this.handler != null)
			this.handler.onFinish();
		else
			Log.w("DatabaseCommunicator", this.tag
					+ "ResponseHandler is null.FxDatabaseQueryable.onFinish()");
	}

}
