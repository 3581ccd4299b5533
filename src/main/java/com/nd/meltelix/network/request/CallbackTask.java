/*
 * Runs a ResponseListener's handleResponse on an AsyncTask worker thread, then calls onFinished on
 * the UI thread only when handling returned true. Exceptions from either call are swallowed; a
 * throw in handleResponse counts as failure, so onFinished is skipped.
 */
package com.nd.meltelix.network.request;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * 任务执行类.
 * <p>
 * 该类为异步处理请求返回处理而已,防止对主线程造成太大的影响
 */
final class CallbackTask extends AsyncTask<Object, Object, Object> {

	private final ResponseListener callback;
	private final int statusCode;
	private final JSONObject responseBody;

	CallbackTask(HttpResponseHandlerProxy filter, ResponseListener callback,
			int statusCode, JSONObject responseBody) {
		this.callback = callback;
		this.statusCode = statusCode;
		this.responseBody = responseBody;
	}

	private Boolean invokeCallback() {
		boolean succeeded = false;
		try {
			succeeded = this.callback
					.handleResponse(this.statusCode, this.responseBody);
		} catch (Throwable e) {
		}
		return succeeded;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return this.invokeCallback();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Boolean succeeded = (Boolean) result;
		// Guards the unboxing; invokeCallback always boxes a primitive, so null is not expected
		// here.
		if ((succeeded == null) || !succeeded)
			return;
		try {
			this.callback.onFinished();
		} catch (Throwable e) {
		}
	}

}
