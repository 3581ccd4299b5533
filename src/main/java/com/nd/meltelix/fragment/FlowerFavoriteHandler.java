/*
 * Loads a page of favorite knowledge for FlowerListFragment. On HTTP 200, Gson maps the raw JSON
 * to UserPagefavoriteKnowledgeResponse; when it carries a result, the timestamp and knowledge list
 * go to onPageLoaded. When the request finishes, the fragment's pull-to-refresh animation is
 * ended.
 */
package com.nd.meltelix.fragment;

import com.nd.response.ResponseState;
import com.nd.meltelix.data.structure.UserPagefavoriteKnowledgeResponse;
import com.nd.meltelix.d.user.ApiResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONObject;

final class FlowerFavoriteHandler extends ApiResponseHandler {

	private FlowerListFragment fragment;

	private final boolean refresh;

	FlowerFavoriteHandler(FlowerListFragment owner, boolean refresh) {
		this.fragment = owner;
		this.refresh = refresh;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
        if (statusCode == HttpStatus.SC_OK) {
            // Unlike FlowerListKnowledgeHandler, this maps the whole response object rather than
            // the inherited data field.
            com.google.gson.Gson gson = new com.google.gson.Gson();
            UserPagefavoriteKnowledgeResponse pageResponse = gson.fromJson(response.toString(),
                    UserPagefavoriteKnowledgeResponse.class);
            // A missing result skips onPageLoaded entirely, so the fragment's list is left as it
            // was.
            if (pageResponse.mResult != null) {
                pageResponse.setResponseState(ResponseState.OK);
                this.fragment.onPageLoaded(refresh, pageResponse.mTimestamp,
                        pageResponse.mResult.mKnowledgeList);
            }
        }
	}

	@Override
	public final void onFinish() {
		fragment.refreshView.onRefreshComplete();
	}

}
