/*
 * Loads a knowledge page for FlowerListFragment and ends the fragment's pull-to-refresh animation
 * when the request finishes.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.KnowledgePageResponse;
import com.nd.meltelix.d.user.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class FlowerListKnowledgeHandler extends ApiResponseHandler {

	private FlowerListFragment fragment;

	private final boolean refresh;

	FlowerListKnowledgeHandler(FlowerListFragment fragment, boolean refresh) {
		super();
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// success and data are inherited fields, read only after super.onSuccess has run. Only the
		// data part is mapped to KnowledgePageResponse, and its timestamp and list go to
		// onPageLoaded.
		if (this.success) {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			KnowledgePageResponse pageResponse = gson.fromJson(this.data.toString(),
                    KnowledgePageResponse.class);
            this.fragment.onPageLoaded(this.refresh, pageResponse.mTimestamp, pageResponse.mResult.mKnowledgeList);
        }
	}

	@Override
	public final void onFinish() {
		fragment.refreshView.onRefreshComplete();
	}

}
