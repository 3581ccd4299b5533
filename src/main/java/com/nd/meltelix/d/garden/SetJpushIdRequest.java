/*
 * Registers the device's JPush id for the current user with a signed POST to "user/setjpushid".
 * setJpushId does nothing for a null or empty id. Otherwise it signs {"jpushid": id} with the
 * request path and executes it with the application context. The overridden execute sends only
 * when the network is available.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;
import android.text.TextUtils;

import com.common.util.CacheUtils;
import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.d.user.SignedUserRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置用户的JpushId请求
 */
public final class SetJpushIdRequest extends SignedUserRequest {
	/**
	 * 设置用户的jpushid, 为空时不发送请求
	 */
	public static void setJpushId(String jpushid) {
		// TextUtils.isEmpty is true for both null and "", so no request is built in either case.
		if(!TextUtils.isEmpty(jpushid)) {
			JSONObject params = new JSONObject();
			try {
				params.put("jpushid", jpushid);
			} catch (JSONException e) {}
            SetJpushIdRequest request = new SetJpushIdRequest();
            ConvertJsonRequestParams requestParams = RpcRequests.buildSignedParams(request.getPath(), params);
			// The handler is a bare library handler, so the server's answer does not reach any app
			// callback.
			request.execute(MelteLixApp.getInstance(), null, requestParams, new com.loopj.android.http.JsonHttpResponseHandler());
		}
	}

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    /**
     * 仅在网络可用时发送请求
     */
    @Override
    public final void execute(Context context, Map<String, String> headers, ConvertJsonRequestParams body, com.loopj.android.http.JsonHttpResponseHandler callback) {
        // When the network is unavailable the call is dropped without a retry or any callback.
        if (CacheUtils.isNetworkAvailable(context)) {
            super.sendRequest(context, headers, body, callback);
        }
    }

    @Override
    public final String getPath() {
        return SetJpushIdRequest.PATH;
    }

	private static final String PATH = "user/setjpushid";
}
