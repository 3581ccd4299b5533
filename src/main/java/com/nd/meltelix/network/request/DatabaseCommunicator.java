/*
 * Dispatches a request by priority. Under LOCAL_PRIORITY it shows loading and reads the database
 * synchronously. If the result is empty, it falls back to a network send through
 * HttpRequestSender. Under any other priority it only runs an asynchronous DatabaseQueryTask, with
 * no network fallback. A tag set through setCacheKey is used for one call and then cleared.
 */
package com.nd.meltelix.network.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.util.CacheUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.contact.CacheKeyAware;
import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.util.LoginChecker;

import java.util.Map;

public final class DatabaseCommunicator implements RequestDispatcher,
		CacheKeyAware {

	private final RequestPriority priority;
	private String pendingTag;

	public DatabaseCommunicator(RequestPriority priority) {
		this.priority = priority;
	}

	@Override
	public final void execute2(Context context, RequestSpec listener,
			Map<String, String> headers, ConvertJsonRequestParams params,
			JsonHttpResponseHandler responseHandler) {
		// Read and clear together so a tag applies to a single execute2 call; later calls fall
		// back to a timestamp tag such as "[1234]".
		final String tag = this.pendingTag;
		this.pendingTag = null;
		String logtag = TextUtils.isEmpty(tag) ? "[" + System.currentTimeMillis()
				+ "]" : tag;
		String message = LoginChecker.describeRequest(listener)
				+ " ; responseHandler=" + responseHandler;
		Log.d("DatabaseCommunicator", logtag + message);
		// 显示加载状态指示并加载本地数据库
		if (RequestPriority.LOCAL_PRIORITY.equals(this.priority)) {
			DatabaseQueryable queryable = new DatabaseQueryHandler(logtag,
					responseHandler);

			queryable.showLoading();

			// 加载数据库
			String data = queryable.loadFromDatabase();
			// The database read runs on the calling thread. The network is used only when the data
			// is empty and the network is available. Otherwise the data, possibly empty, is
			// delivered.
			if (TextUtils.isEmpty(data) && CacheUtils.isNetworkAvailable(context)) {

				// 本地没有数据时改为发起网络请求
				RequestDispatcher sender = new HttpRequestSender();
				((CacheKeyAware) sender).setCacheKey(logtag);

				// The loading indicator shown above is not hidden on this path.
				sender.execute2(context, listener, headers, params,
						responseHandler);
			} else {
				queryable.hideLoading();
				queryable.onDatabaseQueried(data);
			}
		} else {
			// Runs showLoading, the database read and delivery through DatabaseQueryTask, off the
			// calling thread.
			DatabaseQueryTask task = new DatabaseQueryTask(logtag, responseHandler);

			task.execute();
		}
	}

	@Override
	public final void setCacheKey(String cacheKey) {
		this.pendingTag = cacheKey;
	}

}
