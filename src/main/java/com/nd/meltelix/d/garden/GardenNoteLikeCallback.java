/*
 * Progress callback for liking or unliking a note: onSuccess reads result.data.islike from the
 * body and passes the raw integer to onLikeResult, leaving its meaning to the subclass.
 */
package com.nd.meltelix.d.garden;

import android.app.Activity;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ProgressCallback;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

/**
 * 喜欢或不喜欢 一条日记时请求的回调
 */
public abstract class GardenNoteLikeCallback extends ProgressCallback implements ResponseCallback  {

	public GardenNoteLikeCallback(final Activity activity) {
		super(activity);
	}

	@Override
	public final String getLoadingMessage() {
		return null;
	}

	@Override
	public final String getFailureMessage() {
		return null;
	}

	@Override
    public final void onSuccess(final HttpResult result) {
    	final JSONObject body = result.body;
    	// islike stays 0 when the result, data or islike key is missing, so a malformed body
    	// reports 0 instead of failing.
    	int islike = 0;
    	try {
            final JSONObject data = body.getJSONObject("result").getJSONObject("data");
            islike =  data.getInt("islike");
    	}catch (Exception e) {
    	}
    	
    	onLikeResult(islike);
    }
	
	protected abstract void onLikeResult(int likeStatus);
}
