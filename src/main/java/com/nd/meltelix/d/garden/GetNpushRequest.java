/*
 * Fetches the user's notifications with a signed POST to "npush/get". getNpush builds a JSON body,
 * signs it against the request path and executes it. The NpushGetCallback is wrapped in a
 * JsonResponseHandler, which parses the result and manages the cache.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.d.user.SignedUserRequest;

import org.json.JSONObject;

/**
 * 获取消息通知请求
 */
public final class GetNpushRequest extends SignedUserRequest {
	/**
	 * 获取消息通知, 请求中的类型固定为0
	 *
	 * @param context 上下文
	 * @param callback 回调函数
	 */
	public static void getNpush(Context context, int type, NpushGetCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The type argument of getNpush is not used here; the body always carries type 0,
            // whatever the caller passes.
            params.put("type", 0);
        } catch (Exception e) {
        }
        GetNpushRequest request = new GetNpushRequest();
        ConvertJsonRequestParams requestParams = RpcRequests.buildSignedParams(request.getPath(), params);
        request.execute(context, null, requestParams, new JsonResponseHandler(callback));
	}

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return GetNpushRequest.PATH;
    }

	private static final String PATH = "npush/get";
}
