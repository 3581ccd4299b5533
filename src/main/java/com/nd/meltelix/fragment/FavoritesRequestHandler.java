/*
 * Response handler for one favorites request. After the parent handler's onSuccess runs, a 200
 * response has its posts and lastId handed to FavoritesFragment.handleResponse together with the
 * request's refresh flag. onFinish stops the list's refresh indicator.
 */
package com.nd.meltelix.fragment;

import org.apache.http.Header;
import org.json.JSONObject;

import com.nd.meltelix.api.request.PostListResponseHandler;

final class FavoritesRequestHandler extends PostListResponseHandler {

	private FavoritesFragment owner;

	private final boolean refresh;

	FavoritesRequestHandler(FavoritesFragment fragment, boolean refresh) {
		this.owner = fragment;
		this.refresh = refresh;
	}

	@Override
	public final void onSuccess(int statusCode, final Header[] headers,
			final JSONObject response) {
		super.onSuccess(statusCode, headers, response);

		// Any other success code returns without touching the list.
		if (statusCode != 200) {
			return;
		}

		owner.handleResponse(refresh, statusCode, getPosts(), lastId);
	}

	@Override
	public final void onFinish() {
		owner.refreshListView.onRefreshComplete();
	}

}
