package com.nd.meltelix.d.garden;

import android.app.Activity;

import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.network.request.HttpMethod;

import org.json.JSONObject;

/**
 * Signed POST to message/subpage; requestSubpage builds the paged parameters and sends it.
 */
public final class MessageSubpageRequest extends SignedUserRequest {

	public static void requestSubpage(Activity paramActivity, FetchState paramFetchState, long paramLong, MessageSubpageResponseHandler paramMessageSubpageResponseHandler) {
		JSONObject localJSONObject = new JSONObject();
		try {
			// The fetch state's version is sent as the page number.
			int vertion = paramFetchState.getVersion();
			localJSONObject.put("senduserid", paramLong);
			localJSONObject.put("pagenum", vertion);
			localJSONObject.put("numperpage", 20);
			long l = paramFetchState.getStartTime();
			// Only pages after the first send a known timestamp; e.g. version 1 never sends one,
			// version 3 with a start time does.
			if ((l != Long.MIN_VALUE) && (vertion != 1))
				localJSONObject.put("updatetimestamp", l);
		} catch (Exception localException) {
		}
		// If building the parameters fails partway, whatever was already put is still sent.
		new MessageSubpageRequest().execute(paramActivity, null, RpcRequests.buildSignedParams("message/subpage", localJSONObject),
				paramMessageSubpageResponseHandler);
	}

	@Override
	public final HttpMethod getMethod() {
		return HttpMethod.POST;
	}

	@Override
	public final String getPath() {
		return "message/subpage";
	}
}
