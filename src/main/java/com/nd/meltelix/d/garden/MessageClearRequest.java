/*
 * Clears the messages from one sender. clearMessages puts senduserid into signed params for
 * message/clear, which is the same path getPath returns. It posts them with the application-wide
 * instance, and a JsonResponseHandler passes the reply to the BooleanResultCallback.
 */
package com.nd.meltelix.d.garden;

import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import org.json.JSONObject;

public final class MessageClearRequest extends SignedUserRequest {

	public static void clearMessages(long sendUserId,
			BooleanResultCallback callback) {
		JSONObject params = new JSONObject();
		// If put throws, the exception is ignored and the request is still sent, without
		// senduserid.
		try {
			params.put("senduserid", sendUserId);
		} catch (Exception e) {
		}
		new MessageClearRequest().execute(
				MelteLixApp.getInstance(),
				null,
				RpcRequests.buildSignedParams("message/clear", params),
				new JsonResponseHandler(callback));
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
