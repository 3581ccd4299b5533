/*
 * Text-response counterpart of the upload chain. Each handler stores its raw body in the shared
 * results list and starts the next item through ViewUtil.uploadLocalImageAt, and the last handler
 * reports the list. A failed request at any step ends the chain through onLoadEnd.
 */
package com.nd.meltelix.util;

import java.util.List;

import org.apache.http.Header;

import com.nd.meltelix.callback.PageLoadListener;

final class StringResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {

	private final PageLoadListener callback;
	private final int index;
	private final List items;
	private final List results;
	private final com.loopj.android.http.AsyncHttpClient client;
	private final String url;

	StringResponseHandler(PageLoadListener callback, int index, List items,
			List results, com.loopj.android.http.AsyncHttpClient client, String url) {
		this.callback = callback;
		this.index = index;
		this.items = items;
		this.results = results;
		this.client = client;
		this.url = url;
	}

	private void reportFailure() {
		if (this.callback != null) {
			this.callback.onLoadEnd();
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			String responseBody) {
		// The body is stored as-is with no parsing, so a successful request never fails at this
		// step.
		this.results.add(responseBody);
		final int size = this.items.size();
		final int nextIndex = this.index + 1;
		if (nextIndex < size) {
			ViewUtil.uploadLocalImageAt(this.client, this.url, this.items,
					nextIndex, this.results, this.callback);
		} else if (size == this.results.size()) {
			if (this.callback != null) {
				this.callback.onUrlsLoaded(this.results);
			}
		} else {
			reportFailure();
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseBody, Throwable error) {
		reportFailure();
	}

	@Override
	public final void onStart() {
		// onLoadStart fires only for index 0, while onProgress fires for every item.
		if (this.callback != null && this.index == 0) {
			this.callback.onLoadStart();
		}
		if (this.callback != null) {
			final int size = this.items.size();
			this.callback.onProgress(this.index, size);
		}
	}

}
