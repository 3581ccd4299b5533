/*
 * Performs the DatabaseQueryable sequence asynchronously: showLoading in onPreExecute, then
 * loadFromDatabase on the worker thread. In onPostExecute it calls hideLoading and then
 * onDatabaseQueried with the result. The queryable is a DatabaseQueryHandler built from the
 * response handler and tag, so the same fallbacks apply.
 */
package com.nd.meltelix.network.request;

import android.os.AsyncTask;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.contact.DatabaseQueryable;

/**
 * 数据库操作异步事务类.
 * <p>
 * 该类为异步处理本地数据库操作，防止对主线程造成太大的影响
 */
public final class DatabaseQueryTask extends
		AsyncTask<Object, Object, Object> {

	private final String tag;
	private final DatabaseQueryable queryable;

	public DatabaseQueryTask(String tag, JsonHttpResponseHandler responseHandler) {
		this.tag = tag;
		this.queryable = new DatabaseQueryHandler(tag, responseHandler);
	}

	private String queryInBackground() {
		Log.d("DatabaseCommunicator", this.tag
				+ "FxDatabaseQueryable.onQueryDatabaseInBackground()...");

		try {
			return this.queryable.loadFromDatabase();
		} finally {
			Log.d("DatabaseCommunicator", this.tag
					+ "FxDatabaseQueryable.onQueryDatabaseInBackground().done.");
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return this.queryInBackground();
	}

	@Override
	protected final void onCancelled() {
		Log.d("DatabaseCommunicator", this.tag
				+ "FxDatabaseQueryable.onFinish()");

		this.queryable.hideLoading();

		Log.d("DatabaseCommunicator",
				this.tag
						+ "FxDatabaseQueryable.onQueryDatabaseCompleted():onCancelled()");

		this.queryable.onDatabaseQueried(null);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String data = (String) result;

		Log.d("DatabaseCommunicator", this.tag
				+ "FxDatabaseQueryable.onFinish()");

		// Hide first, then deliver, in the same order as onCancelled.
		this.queryable.hideLoading();

		Log.d("DatabaseCommunicator",
				this.tag
						+ "FxDatabaseQueryable.onQueryDatabaseCompleted():onPostExecute()");

		this.queryable.onDatabaseQueried(data);
	}

	@Override
	protected final void onPreExecute() {
		Log.d("DatabaseCommunicator", this.tag
				+ "FxDatabaseQueryable.onStart()");

		this.queryable.showLoading();
	}

}
