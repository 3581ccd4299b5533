package com.nd.meltelix.d.garden;

import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import org.json.JSONObject;

/**
 * Signed POST to message/clear; clearMessages builds and sends it.
 */
public final class MessageClearRequest extends SignedUserRequest {

	/**
	 * Uses the application instance as the context, so it can be called without an activity.
	 */
	public static void clearMessages(long paramLong,
			BooleanResultCallback paramBooleanResultCallback) {
		JSONObject localJSONObject = new JSONObject();
		// If the put fails, the request is still sent, without senduserid.
		try {
			localJSONObject.put("senduserid", paramLong);
		} catch (Exception localException) {
		}
		new MessageClearRequest().execute(
				MelteLixApp.getInstance(),
				null,
				RpcRequests.buildSignedParams("message/clear", localJSONObject),
				new JsonResponseHandler(paramBooleanResultCallback));
	}

	@Override
	public final HttpMethod getMethod() {
		return HttpMethod.POST;
	}

	@Override
	public final String getPath() {
		return "message/clear";
	}
}
