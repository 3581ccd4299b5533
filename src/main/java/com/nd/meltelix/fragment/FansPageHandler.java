/*
 * Handles a page of posts for UserDynamicFragment. On HTTP 200, the parsed posts and lastId go to
 * onDataLoaded. On failure, the current end time is removed from the fragment's loadedIds.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.api.request.PostListResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONObject;

final class FansPageHandler extends PostListResponseHandler {

	private UserDynamicFragment owner;

	private final boolean isRefresh;

	FansPageHandler(UserDynamicFragment owner, boolean isRefresh) {
		this.owner = owner;
		this.isRefresh = isRefresh;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		if (statusCode == HttpStatus.SC_OK) {
			// lastId is an inherited field, read after super.onSuccess has run.
			owner.onDataLoaded(isRefresh, statusCode, getPosts(), lastId);
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		// The page's id is forgotten, so the next load asks for it again.
		owner.loadedIds.remove(owner.paging.getEndTime());
	}

}
