/*
 * Requests one page of the conversation with one sender. requestSubpage builds signed
 * message/subpage params from the FetchState and posts them through the activity to the supplied
 * handler.
 */
package com.nd.meltelix.d.garden;

import android.app.Activity;

import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.network.request.HttpMethod;

import org.json.JSONObject;

public final class MessageSubpageRequest extends SignedUserRequest {

	public static void requestSubpage(Activity activity, FetchState fetchState, long sendUserId, MessageSubpageResponseHandler handler) {
		JSONObject params = new JSONObject();
		try {
			// The fetch state's version is sent as pagenum, with a fixed page size of 20.
			int vertion = fetchState.getVersion();
			params.put("senduserid", sendUserId);
			params.put("pagenum", vertion);
			params.put("numperpage", 20);
			long startTime = fetchState.getStartTime();
			// Only pages after the first carry a timestamp. For example, version 2 with start time
			// 1000 sends updatetimestamp 1000, while version 1 never sends one.
			if ((startTime != Long.MIN_VALUE) && (vertion != 1))
				params.put("updatetimestamp", startTime);
		} catch (Exception e) {
		}
		new MessageSubpageRequest().execute(activity, null, RpcRequests.buildSignedParams("message/subpage", params),
				handler);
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
