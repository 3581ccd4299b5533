/*
 * Handles a followed-users response for FollowFragment. CacheUtils parses the users, which are
 * forwarded with their last id only on HTTP 200. Failures are ignored, and the fragment's
 * pull-to-refresh animation is ended on finish.
 */
package com.nd.meltelix.fragment;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.PaginationUserInfo;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONObject;

final class FollowLoadCallback extends com.loopj.android.http.JsonHttpResponseHandler {

	private FollowFragment fragment;

	private final boolean refresh;

	FollowLoadCallback(FollowFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// Parsing runs before the status check, so it happens on every success callback, even when
		// the result is then dropped.
		List<PaginationUserInfo> users = CacheUtils.parseUsers(statusCode, response);
		if (statusCode == HttpStatus.SC_OK) {
			// The paging id comes from the parsed list through CacheUtils.getLastId, not from the
			// response itself.
			fragment.handleResponse(refresh, statusCode, users, CacheUtils.getLastId(users));
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {}

	/**
	 * Ends the pull-to-refresh animation on the fragment's refreshListView.
	 */
	@Override
	public final void onFinish() {
		fragment.refreshListView.onRefreshComplete();
	}

}
