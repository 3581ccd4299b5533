/*
 * Fetches a single message by id. getMessage puts messageid into signed params for the message/get
 * path and posts them with the given context. A MessageGetHandler parses the reply and passes the
 * talk messages to the listener.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;

import org.json.JSONObject;

public final class MessageGetRequest extends SignedUserRequest {

	public static void getMessage(Context context, long messageId,
			MessageListListener listener) {
		JSONObject params = new JSONObject();
		// If put fails, the exception is ignored and the request still goes out.
		try {
			params.put("messageid", messageId);
		} catch (Exception e) {
		}
		new MessageGetRequest().execute(context, null,
				RpcRequests.buildSignedParams("message/get", params),
				new MessageGetHandler(listener));
	}

	@Override
	public final HttpMethod getMethod() {
		return HttpMethod.POST;
	}

	@Override
	public final String getPath() {
		return "message/get";
	}
}
