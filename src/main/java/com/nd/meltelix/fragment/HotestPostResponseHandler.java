/*
 * Handles the hottest-post list response. On status 200 it stores the "now_v" label in the data
 * manager, then hands the parsed posts and lastId to the fragment. onFinish ends the
 * pull-to-refresh in every case.
 */
package com.nd.meltelix.fragment;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.nd.meltelix.api.request.PostListResponseHandler;

final class HotestPostResponseHandler extends PostListResponseHandler {
	private HotestPostListFragment fragment;
	private final boolean refresh;

	HotestPostResponseHandler(HotestPostListFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		if (statusCode == 200) {
			String label = null;
			// If "now_v" is missing, setLabel is skipped and the old label stays, but the posts
			// are still handled.
			try {
				label = response.getString("now_v");
				fragment.getDataManager().setLabel(label);
			} catch (JSONException e) {
				// 忽略
			}
			fragment.handleResponse(refresh, statusCode, getPosts(), lastId);
		}
	}

	@Override
	public final void onFinish() {
		fragment.refreshListView.onRefreshComplete();
	}
}
