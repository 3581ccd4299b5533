/*
 * Receives a post list response for QAndAPostListFragment. On HTTP 200 it forwards the posts and
 * lastId, and onFinish ends the pull-to-refresh.
 */
package com.nd.meltelix.fragment;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONObject;

import com.nd.meltelix.api.request.PostListResponseHandler;

final class QAndAPostListResponseHandler extends PostListResponseHandler {
	private QAndAPostListFragment fragment;
	private final boolean refresh;

	QAndAPostListResponseHandler(QAndAPostListFragment fragment, boolean refresh) {
		super();
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// The parent's handling of the response runs first, before getPosts() and lastId are read.
		super.onSuccess(statusCode, headers, response);
		if (statusCode == HttpStatus.SC_OK) {
			fragment.handleResponse(refresh, statusCode, getPosts(), lastId);
		}
	}

	@Override
	public final void onFinish() {
		fragment.refreshListView.onRefreshComplete();
	}
}
