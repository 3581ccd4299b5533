/*
 * Handles the reply to the favorite request: on a reply flagged successful it maps the integer
 * isfav through AppUtils.isCollected and updates the screen's collect state.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.d.user.ApiResponseHandler;
import com.nd.meltelix.util.AppUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class FlowerDetailFavoriteResponseHandler extends ApiResponseHandler {
	private FlowerDetailActivity activity;

	FlowerDetailFavoriteResponseHandler(FlowerDetailActivity flowerDetailActivity) {
		activity = flowerDetailActivity;
	}

	@Override
	public final void onSuccess(int statuscode, Header[] headers, JSONObject json) {
        super.onSuccess(statuscode, headers, json);
        if (success) {
            try {
                // A missing or non-integer isfav throws JSONException, which leaves the state
                // unchanged.
                FlowerDetailActivity.setCollectState(activity, 
                		AppUtils.isCollected(data.getInt("isfav")));
            } catch (JSONException jsonexception) {
            }
        }
    }
}
