/*
 * Clears the user's notifications of one type with a signed POST to "npush/clear". clearNpush puts
 * the given type into a JSON body, signs it against the request path and executes it. The
 * ResponseCallback is wrapped in a JsonResponseHandler.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.d.user.SignedUserRequest;

import org.json.JSONObject;

/**
 * 清除用户的消息通知
 */
public final class ClearNpushRequest extends SignedUserRequest {
	public static void clearNpush(Context context, int type, ResponseCallback callback) {
		JSONObject jsonParam = new JSONObject();
		try {
			// A put failure is swallowed, so the request is still sent without a "type" field.
			jsonParam.put("type", type);
		} catch (Exception e) {
		}
        ClearNpushRequest request = new ClearNpushRequest();
		ConvertJsonRequestParams params = RpcRequests.buildSignedParams(request.getPath(), jsonParam);
		request.execute(context, null, params, new JsonResponseHandler(callback));
	}

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return ClearNpushRequest.PATH;
    }

	private static final String PATH = "npush/clear";
}
