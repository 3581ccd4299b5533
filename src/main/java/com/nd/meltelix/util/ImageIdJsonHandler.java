/*
 * Handles one step of a sequential upload chain with JSON responses. Each handler reads "image_id"
 * from its response into the shared results list, then starts the next item through
 * ViewUtil.uploadImageAt with index + 1. The last handler reports the whole list. A failure at any
 * step ends the chain through onLoadEnd, which the success path never calls.
 */
package com.nd.meltelix.util;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import com.nd.meltelix.callback.PageLoadListener;

final class ImageIdJsonHandler extends com.loopj.android.http.JsonHttpResponseHandler {

	private final PageLoadListener callback;
	private final int index;
	private final List items;
	private final List results;
	private final com.loopj.android.http.AsyncHttpClient client;
	private final String url;

	ImageIdJsonHandler(PageLoadListener callback, int index, List items,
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
	public final void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		reportFailure();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		try {
			// A missing or non-numeric "image_id" counts as failure and stops the chain.
			this.results.add(response.getLong("image_id"));
		} catch (Exception e) {
			reportFailure();
			return;
		}
		final int size = this.items.size();
		final int nextIndex = this.index + 1;
		if (nextIndex < size) {
			ViewUtil.uploadImageAt(this.client, this.url, this.items, nextIndex,
					this.results, this.callback);
		} else if (size == this.results.size()) {
			if (this.callback != null) {
				this.callback.onUrlsLoaded(this.results);
			}
		} else {
			reportFailure();
		}
	}

	@Override
	public final void onStart() {
		// onLoadStart fires once, for the first item, while onProgress fires for every item with
		// its index and the total.
		if (this.callback != null && this.index == 0) {
			this.callback.onLoadStart();
		}
		if (this.callback != null) {
			final int size = this.items.size();
			this.callback.onProgress(this.index, size);
		}
	}

}
